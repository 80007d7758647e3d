/*
 * Builds TableMoldInfoVm view models for TableMold entities by reusing the search-level factory.
 * The domain list is first turned into TableMoldSearchVm objects, and each of those is mapped by
 * the inherited mapper into a new TableMoldInfoVm. assembleProperty then receives both the domain
 * list and the mapped list. getRepository and getVmClass supply the repository and target type to
 * the DeepViewModelFactory base. Since TableMoldInfoVm extends TableMoldSearchVm, every field of
 * the search view model also exists on the target.
 */
package com.mirario.eams.system.tablemodel.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.tablemodel.app.viewmodel.TableMoldInfoVm;
import com.mirario.eams.system.tablemodel.app.viewmodel.TableMoldSearchVm;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * TableMoldInfoVm 对象创建实现
 *
 * @model.category ENTITY-VIEW-MODEL-FACTORY
 */

@Component
public class TableMoldInfoVmFactoryImpl
        extends DeepViewModelFactory<TableMold, TableMoldAssoc, TableMoldInfoVm>
        implements TableMoldInfoVmFactory {

    /**
     * 仓库对象
     */
    @Autowired
    protected TableMoldRepository tableMoldRepository;

    /**
     * 对象创建接口
     */

    @Autowired
    protected TableMoldSearchVmFactory tableMoldSearchVmFactory;

    @Override
    public RootEntityRepository<TableMold, TableMoldAssoc> getRepository() {
        return tableMoldRepository;
    }

    @Override
    public Class<TableMoldInfoVm> getVmClass() {
        return TableMoldInfoVm.class;
    }

    @Override
    public List<TableMoldInfoVm> create(List<TableMold> domainObjectList) {

        // The info view model starts from whatever the search factory produces, so a change there
        // also shows up here; an empty search list maps to an empty result.
        List<TableMoldSearchVm> searchVmList = tableMoldSearchVmFactory.create(domainObjectList);
        // The stream keeps the order of searchVmList, so each position in deepVmList matches the
        // same position in the search list.
        List<TableMoldInfoVm> deepVmList =
            searchVmList.stream().map(vm -> mapper.map(vm, TableMoldInfoVm.class)).collect(Collectors.toList());

        // Runs only after mapping, so it sees the finished list; being protected, it can be
        // overridden to add further properties.
        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    /**
     * 拼装所需要的属性
     *
     * @param deepVmList 深入对象列表
     */
    protected void assembleProperty(List<TableMold> domainObjectList, List<TableMoldInfoVm> deepVmList) {
    }

}
