/*
 * Binds the generic view model factory contract to table category entities, their associations and
 * the table category search view model.
 */
package com.mirario.eams.tablecategory.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablecategory.app.viewmodel.TableCategorySearchVm;
import com.mirario.eams.tablecategory.domain.model.TableCategory;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;

public interface TableCategorySearchVmFactory extends ViewModelFactory<TableCategory, TableCategoryAssoc, TableCategorySearchVm> {
}
