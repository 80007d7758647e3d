package com.mirario.eams.system.tablemodel.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.tablemodel.app.viewmodel.TableMoldSearchVm;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

/**
 * TableMoldSearchVm 对象创建接口
 *
 * @model.category ENTITY-VIEW-MODEL-FACTORY
 */
public interface TableMoldSearchVmFactory extends ViewModelFactory<TableMold, TableMoldAssoc, TableMoldSearchVm> {

}
