/*
 * Builds IndexsSearchVm objects and fills their nested view models. assembleProperty resolves
 * three one-to-one links of each Indexs entity. For each link it reads the Assoc from the entity,
 * hands the Assocs gathered by DeepVmAssembleHelper to the matching factory's createByAssoc, and
 * passes each resulting view model to a setter on the paired search view model.
 */
package com.mirario.eams.index.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexsystem.app.viewmodel.factory.IndexSystemSearchVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountVmFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsSearchVmFactoryImpl extends DeepViewModelFactory<Indexs, IndexsAssoc, IndexsSearchVm>
        implements IndexsSearchVmFactory {
    @Autowired
    protected IndexsRepository indexsRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected AccountVmFactory accountVmFactory;
    @Autowired
    protected IndexSystemSearchVmFactory indexSystemSearchVmFactory;
    /**
     * The factory injects its own interface so that parent indexes are also built as
     * IndexsSearchVm by a search factory.
     */
    @Autowired
    protected IndexsSearchVmFactory indexsSearchVmFactory;
    @Autowired
    protected IndexsVmFactory indexsVmFactory;

    @Override
    public RootEntityRepository<Indexs, IndexsAssoc> getRepository() {
        return indexsRepository;
    }

    @Override
    public Class<IndexsSearchVm> getVmClass() {
        return IndexsSearchVm.class;
    }

    /**
     * Each call below pairs an Assoc getter on the entity, the factory that turns the gathered
     * Assocs into view models, and the setter on the search view model that receives them.
     */
    @Override
    protected void assembleProperty(List<Indexs> domainObjectList, List<IndexsSearchVm> deepVmList) {
        //one-one：创建人、所属指标体系、上级指标项
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList,deepVmList, model -> model.getAccountAssoc(),
                propertyAssocSet -> accountVmFactory.createByAssoc(propertyAssocSet), (deepVm,propertyVm) -> deepVm.setAccount(propertyVm));
        // The index system goes through the index system search factory, so getIndexSystem returns
        // an IndexSystemSearchVm rather than a flat one.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList,deepVmList, model -> model.getIndexSystemAssoc(),
                propertyAssocSet -> indexSystemSearchVmFactory.createByAssoc(propertyAssocSet), (deepVm,propertyVm) -> deepVm.setIndexSystem(propertyVm));
        // Parent view models come from the self-injected factory, so each search view model gets
        // its parent as another IndexsSearchVm.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,model -> model.getParentIndexsAssoc(), propertyAssocSet -> indexsSearchVmFactory.createByAssoc(propertyAssocSet),(deepVm, propertyVm ) -> deepVm.setParentIndexs(propertyVm));
    }
}
