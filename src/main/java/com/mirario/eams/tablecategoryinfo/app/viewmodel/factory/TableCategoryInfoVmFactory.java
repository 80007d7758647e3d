/*
 * Declares the factory contract that turns table category info domain objects and their
 * associations into the base view model, with no added methods.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.TableCategoryInfoVm;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;

public interface TableCategoryInfoVmFactory extends ViewModelFactory<TableCategoryInfo, TableCategoryInfoAssoc, TableCategoryInfoVm> {

}
