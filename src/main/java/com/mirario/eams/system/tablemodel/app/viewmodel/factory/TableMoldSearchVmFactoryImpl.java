/*
 * Gives the DeepViewModelFactory base what it needs to build TableMoldSearchVm view models from
 * TableMold entities: the TableMold repository and the target class. No create method is
 * overridden here, so the conversion itself comes from the base class. TableMoldInfoVmFactoryImpl
 * calls this factory first and then maps its results into the subclass TableMoldInfoVm.
 */
package com.mirario.eams.system.tablemodel.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.tablemodel.app.viewmodel.TableMoldSearchVm;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * TableMoldSearchVm 对象创建实现
 *
 * @model.category ENTITY-VIEW-MODEL-FACTORY
 */
@Component
public class TableMoldSearchVmFactoryImpl extends
    DeepViewModelFactory<TableMold, TableMoldAssoc, TableMoldSearchVm> implements
    TableMoldSearchVmFactory {

    /**
     * 仓库对象
     */
    @Autowired
    protected TableMoldRepository tableMoldRepository;

    /**
     * 仓库对象
     */
    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Override
    public RootEntityRepository<TableMold, TableMoldAssoc> getRepository() {
        return tableMoldRepository;
    }

    /**
     * This type is also the input that TableMoldInfoVmFactoryImpl maps onward, so fields added to
     * it reach the info view model too.
     */
    @Override
    public Class<TableMoldSearchVm> getVmClass() {
        return TableMoldSearchVm.class;
    }

    /**
     * 拼装所需要的属性
     *
     * @param deepVmList 深入对象列表
     */
    protected void assembleProperty(List<TableMold> domainObjectList, List<TableMoldSearchVm> deepVmList) {
    }
}
