package com.mirario.eams.system.tablemodel.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.tablemodel.app.viewmodel.TableMoldInfoVm;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

/**
 * TableMoldInfoVm 对象创建接口
 *
 * @model.category ENTITY-VIEW-MODEL-FACTORY
 */
public interface TableMoldInfoVmFactory extends ViewModelFactory<TableMold, TableMoldAssoc, TableMoldInfoVm> {

}
