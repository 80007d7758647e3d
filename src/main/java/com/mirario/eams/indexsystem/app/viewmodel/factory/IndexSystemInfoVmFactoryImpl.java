/*
 * Builds info view models by reusing the search factory instead of assembling them here. The
 * search factory turns the domain list into search view models with their accounts attached. Each
 * one is then mapped into a new IndexSystemInfoVm by the inherited mapper and passed to the
 * assembleProperty hook. The repository and view class tell the DeepViewModelFactory base which
 * entity and view types this factory serves.
 */
package com.mirario.eams.indexsystem.app.viewmodel.factory;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemInfoVm;
import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemSearchVm;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * IndexSystemInfoVmFactoryImpl: 指标体系信息视图模型工厂实现.
 */
@Component
public class IndexSystemInfoVmFactoryImpl
        extends DeepViewModelFactory<
            IndexSystem,
            IndexSystemAssoc,
            IndexSystemInfoVm>
        implements IndexSystemInfoVmFactory {

    /*
     * Component
     */

    @Autowired
    protected IndexSystemRepository indexSystemRepository;

    /**
     * All of the account assembly happens in this factory; the info factory only converts what it
     * returns.
     */
    @Autowired
    protected IndexSystemSearchVmFactory indexSystemSearchVmFactory;
    
    /*
     * Implementation
     */

    @Override
    public RootEntityRepository<IndexSystem, IndexSystemAssoc> getRepository() {
        // Gives the base class the repository for IndexSystem entities and their IndexSystemAssoc
        // associations.
        return this.indexSystemRepository;
    }

    @Override
    public Class<IndexSystemInfoVm> getVmClass() {
        return IndexSystemInfoVm.class;
    }

    /**
     * Overrides the inherited list conversion. The result has one entry per search view model, in
     * the same order, and that order is what assembleProperty receives alongside domainObjectList.
     */
    @Override
    public List<IndexSystemInfoVm> create(List<IndexSystem> domainObjectList) {

        // SearchVmFatory创建DeepVm，并映射给InfoVm Factory创建结果集
        List<IndexSystemSearchVm> searchVmList = indexSystemSearchVmFactory.create(domainObjectList);
        // The stream keeps the order of searchVmList, so position i in deepVmList comes from
        // position i in searchVmList.
        List<IndexSystemInfoVm> deepVmList = searchVmList.stream()
            .map(vm -> mapper.map(vm, IndexSystemInfoVm.class))
            .collect(Collectors.toList());

        // 按关系映射结果集对象的额外属性

        assembleProperty(domainObjectList, deepVmList);

        // End: 按关系映射结果集对象的额外属性

        return deepVmList;
    }

    // 默认不装配额外属性，子类可重载
    protected void assembleProperty(List<IndexSystem> domainObjectList, List<IndexSystemInfoVm> deepVmList) {
    }
}
