/*
 * Builds index rule info views by first having the search factory build search views and then
 * mapping each one into an info view, so an info view gets whatever nested views the search
 * factory filled in. The base deep factory receives its repository and target class through the
 * two getters.
 */
package com.mirario.eams.indexsrules.app.viewmodel.factory;

import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesInfoVm;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Builds info views by copying the search views, which carry the nested views already.
 */
@Component
public class IndexsRulesInfoVmFactoryImpl extends DeepViewModelFactory<IndexsRules, IndexsRulesAssoc, IndexsRulesInfoVm>
        implements IndexsRulesInfoVmFactory {

    /**
     * Injected by Spring and returned by getRepository.
     */
    @Autowired
    protected IndexsRulesRepository indexsRulesRepository;
    @Autowired
    protected IndexsRulesSearchVmFactory indexsRulesSearchVmFactory;

    @Override
    public RootEntityRepository<IndexsRules, IndexsRulesAssoc> getRepository() {
        return indexsRulesRepository;
    }

    @Override
    public Class<IndexsRulesInfoVm> getVmClass() {
        return IndexsRulesInfoVm.class;
    }

    @Override
    public List<IndexsRulesInfoVm> create(List<IndexsRules> domainObjectList) {
        // One info view per search view, in the same order, each copied by the base class's
        // mapper.
        return indexsRulesSearchVmFactory.create(domainObjectList).stream()
                .map(vm -> mapper.map(vm, IndexsRulesInfoVm.class)).collect(Collectors.toList());
    }

    /**
     * Nothing to assemble, because create already takes the nested views from the search factory's
     * output.
     */
    @Override
    protected void assembleProperty(List<IndexsRules> domainObjectList, List<IndexsRulesInfoVm> deepVmList) {
    }
}
