/*
 * Binds the generic view model factory contract to table category entities, their associations and
 * the plain table category view model.
 */
package com.mirario.eams.tablecategory.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablecategory.app.viewmodel.TableCategoryVm;
import com.mirario.eams.tablecategory.domain.model.TableCategory;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;

public interface TableCategoryVmFactory extends ViewModelFactory<TableCategory, TableCategoryAssoc, TableCategoryVm> {
}
