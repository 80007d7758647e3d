/*
 * Assembles search view models for index systems on top of DeepViewModelFactory. The
 * assembleProperty override gives each view model its account. It reads the account association of
 * every entity in the list and has AccountVmFactory build account view models from that set of
 * associations. The results are then set onto the matching search view models. The repository and
 * view class tell the base which types this factory serves.
 */
package com.mirario.eams.indexsystem.app.viewmodel.factory;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemSearchVm;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountVmFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * IndexSystemSearchVmFactoryImpl: 指标体系搜索视图模型工厂实现.
 */
@Component
public class IndexSystemSearchVmFactoryImpl
        extends DeepViewModelFactory<
            IndexSystem,
            IndexSystemAssoc,
            IndexSystemSearchVm>
        implements IndexSystemSearchVmFactory {

    /*
     * Component
     */

    @Autowired
    protected IndexSystemRepository indexSystemRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected AccountVmFactory accountVmFactory;
    
    /*
     * Implementation
     */

    @Override
    public RootEntityRepository<IndexSystem, IndexSystemAssoc> getRepository() {
        // Gives the base class the repository it works against for IndexSystem and
        // IndexSystemAssoc.
        return this.indexSystemRepository;
    }

    @Override
    public Class<IndexSystemSearchVm> getVmClass() {
        return IndexSystemSearchVm.class;
    }

    /**
     * The lists arrive together, so accounts are resolved for the whole batch rather than for one
     * entity at a time.
     */
    @Override
    protected void assembleProperty(
            List<IndexSystem> domainObjectList,
            List<IndexSystemSearchVm> deepVmList) {

        // The helper takes three functions: the getter that reads each entity's account
        // association, the builder that turns the collected set of associations into account view
        // models, and the setter that stores one on each search view model.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                IndexSystem::getAccountAssoc,
                propertyAssocSet -> accountVmFactory.createByAssoc(propertyAssocSet),
                IndexSystemSearchVm::setAccount);

    }
}
