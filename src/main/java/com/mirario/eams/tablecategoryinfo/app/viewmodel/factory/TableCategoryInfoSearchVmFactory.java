/*
 * Declares the factory contract that turns table category info domain objects and their
 * association type into search view models, adding no methods of its own.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.TableCategoryInfoSearchVm;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;

public interface TableCategoryInfoSearchVmFactory extends ViewModelFactory<TableCategoryInfo, TableCategoryInfoAssoc, TableCategoryInfoSearchVm> {

}
