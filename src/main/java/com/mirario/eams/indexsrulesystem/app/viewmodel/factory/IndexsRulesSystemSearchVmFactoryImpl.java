/*
 * Builds search view models from rule system entities; assembleProperty attaches two single-valued
 * related views to them. In each of its two passes, it reads one association from every entity and
 * passes the collected associations to another factory's createByAssoc. It then sets each result
 * on the matching view model through the setter lambda.
 */
package com.mirario.eams.indexsrulesystem.app.viewmodel.factory;

import com.mirario.eams.indexcategory.app.viewmodel.factory.IndexCategoryVmFactory;
import com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemSearchVm;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsRulesSystemSearchVmFactoryImpl
    extends DeepViewModelFactory<IndexsRulesSystem, IndexsRulesSystemAssoc, IndexsRulesSystemSearchVm>
    implements IndexsRulesSystemSearchVmFactory {

    @Autowired
    protected IndexsRulesSystemRepository indexsRulesSystemRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected IndexCategoryVmFactory indexCategoryVmFactory;

    /**
     * This factory's own interface, injected so that the nested rule system views are built by the
     * same search factory type.
     */
    @Autowired
    protected IndexsRulesSystemSearchVmFactory indexsRulesSystemSearchVmFactory;
    @Override
    public RootEntityRepository<IndexsRulesSystem, IndexsRulesSystemAssoc> getRepository(){
        return indexsRulesSystemRepository;
    }
    @Override
    public Class<IndexsRulesSystemSearchVm> getVmClass(){
        return IndexsRulesSystemSearchVm.class;
    }
    @Override
    protected void assembleProperty(List<IndexsRulesSystem> domainObjectList, List<IndexsRulesSystemSearchVm> deepVmList) {
        // First pass: each entity's index category association is built into an index category
        // view by its factory and stored with setIndexCategoryVm.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                (indexsRulesSystem) -> indexsRulesSystem.getIndexCategoryAssoc(),
                (indexCategoryAssocSet) -> indexCategoryVmFactory.createByAssoc(indexCategoryAssocSet),
                (indexsRulesSystemSearchVm, indexCategorySearchVm) -> indexsRulesSystemSearchVm.setIndexCategoryVm(indexCategorySearchVm));
        // Second pass: the linked rule system association becomes a search view model and is
        // stored as the nested view. The lambda's first parameter is the outer view model, despite
        // its sub- prefix.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                (indexsRulesSystem) -> indexsRulesSystem.getIndexsRulesSystemAssoc(),
                (indexsRulesSystemAssocSet) -> indexsRulesSystemSearchVmFactory.createByAssoc(indexsRulesSystemAssocSet),
                (subIndexsRulesSystemSearchVm, indexsRulesSystemSearchVm) -> subIndexsRulesSystemSearchVm.setIndexsRulesSystemSearchVm(indexsRulesSystemSearchVm));
    }
}
