/*
 * Builds info view models in three steps. First it runs the search view model factory over the
 * same entities, then it copies each result into an info view model through the inherited mapper,
 * and finally it calls assembleProperty. The two getters give the base factory the repository and
 * the target view model class.
 */
package com.mirario.eams.indexsrulesystem.app.viewmodel.factory;

import com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemInfoVm;
import com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemSearchVm;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsRulesSystemInfoVmFactoryImpl
    extends DeepViewModelFactory<IndexsRulesSystem, IndexsRulesSystemAssoc, IndexsRulesSystemInfoVm>
    implements IndexsRulesSystemInfoVmFactory {

    @Autowired
    protected IndexsRulesSystemRepository indexsRulesSystemRepository;
    @Autowired
    protected IndexsRulesSystemSearchVmFactory indexsRulesSystemSearchVmFactory;
    @Override
    public RootEntityRepository<IndexsRulesSystem, IndexsRulesSystemAssoc> getRepository(){
        return indexsRulesSystemRepository;
    }
    @Override
    public Class<IndexsRulesSystemInfoVm> getVmClass(){
        return IndexsRulesSystemInfoVm.class;
    }

    @Override
    public List<IndexsRulesSystemInfoVm> create(List<IndexsRulesSystem> domainObjectList) {
        // The search factory already attaches the index category view and the nested rule system
        // view, so these arrive here fully assembled.
        List<IndexsRulesSystemSearchVm> searchVmList = indexsRulesSystemSearchVmFactory.create(domainObjectList);
        // Stream map keeps list order, so the i-th info view model comes from the i-th search view
        // model.
        List<IndexsRulesSystemInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, IndexsRulesSystemInfoVm.class))
                                                               .collect(Collectors.toList());

        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }
    /**
     * Empty, so info view models hold only what the mapper copied from the search view models.
     */
    @Override
    protected void assembleProperty(List<IndexsRulesSystem> domainObjectList, List<IndexsRulesSystemInfoVm> deepVmList) {
    }



}
