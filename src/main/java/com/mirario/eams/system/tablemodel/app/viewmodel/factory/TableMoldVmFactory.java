package com.mirario.eams.system.tablemodel.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.tablemodel.app.viewmodel.TableMoldVm;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

/**
 * TableMoldVm 对象创建接口
 *
 * @model.category ENTITY-VIEW-MODEL-FACTORY
 */
public interface TableMoldVmFactory extends ViewModelFactory<TableMold,TableMoldAssoc,TableMoldVm> {

}
