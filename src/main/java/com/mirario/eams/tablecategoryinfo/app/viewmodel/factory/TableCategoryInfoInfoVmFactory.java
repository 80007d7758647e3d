/*
 * Declares the factory contract that turns table category info domain objects and their
 * association type into the info view model, adding no methods of its own.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.TableCategoryInfoInfoVm;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;

public interface TableCategoryInfoInfoVmFactory extends ViewModelFactory<TableCategoryInfo, TableCategoryInfoAssoc, TableCategoryInfoInfoVm> {

}
