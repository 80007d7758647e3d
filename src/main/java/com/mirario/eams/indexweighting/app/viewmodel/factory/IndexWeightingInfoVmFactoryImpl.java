/*
 * Builds weighting info views by first having the search factory build search views, with their
 * index and department views already filled, and then mapping each one into an info view. The deep
 * base factory receives its repository and target class through the two getters.
 */
package com.mirario.eams.indexweighting.app.viewmodel.factory;

import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingInfoVm;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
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
public class IndexWeightingInfoVmFactoryImpl extends DeepViewModelFactory<IndexWeighting, IndexWeightingAssoc, IndexWeightingInfoVm>
        implements IndexWeightingInfoVmFactory {

    /**
     * Injected by Spring and returned by getRepository.
     */
    @Autowired
    protected IndexWeightingRepository indexWeightingRepository;
    @Autowired
    protected IndexWeightingSearchVmFactory indexWeightingSearchVmFactory;

    @Override
    public RootEntityRepository<IndexWeighting, IndexWeightingAssoc> getRepository() {
        return indexWeightingRepository;
    }

    @Override
    public Class<IndexWeightingInfoVm> getVmClass() {
        return IndexWeightingInfoVm.class;
    }

    @Override
    public List<IndexWeightingInfoVm> create(List<IndexWeighting> domainObjectList) {
        // Gives one info view per search view, in the same order, each copied by the base class's
        // mapper.
        return indexWeightingSearchVmFactory.create(domainObjectList).stream()
                .map(vm -> mapper.map(vm, IndexWeightingInfoVm.class)).collect(Collectors.toList());
    }

    /**
     * Nothing to assemble, because create already takes the nested views from the search factory's
     * output.
     */
    @Override
    protected void assembleProperty(List<IndexWeighting> domainObjectList, List<IndexWeightingInfoVm> deepVmList) {
    }
}
