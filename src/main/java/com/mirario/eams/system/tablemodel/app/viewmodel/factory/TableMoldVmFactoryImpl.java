/*
 * Builds plain TableMoldVm view models through the ShallowViewModelFactory base, supplying only
 * the TableMold repository and the target class. Unlike the search and info factories, it has no
 * assembleProperty method. TableMoldVm is the root of this chain of view models, since
 * TableMoldSearchVm extends it and TableMoldInfoVm extends TableMoldSearchVm.
 */
package com.mirario.eams.system.tablemodel.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.tablemodel.app.viewmodel.TableMoldVm;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * TableMoldVm 对象创建实现
 * @model.category ENTITY-VIEW-MODEL-FACTORY
 */
@Component
public class TableMoldVmFactoryImpl
    extends ShallowViewModelFactory<TableMold, TableMoldAssoc, TableMoldVm> implements TableMoldVmFactory {

    /**
     * 仓库对象
     */
    @Autowired
    protected TableMoldRepository tableMoldRepository;

    @Override
    public RootEntityRepository<TableMold, TableMoldAssoc> getRepository() {
        return tableMoldRepository;
    }

    @Override
    public Class<TableMoldVm> getVmClass() {
        return TableMoldVm.class;
    }
}
