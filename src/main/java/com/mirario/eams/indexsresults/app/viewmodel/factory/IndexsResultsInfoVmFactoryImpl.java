/*
 * Builds info-page view models in two stages: the search factory first builds fully assembled
 * search view models, then each one is mapped onto a new IndexsResultsInfoVm. assembleProperty
 * then gets the chance to add info-only data, but its body is empty, so an info view model carries
 * the same data as its search view model. Because the nested indexs and department view models
 * come from the search step, a change to how those are built belongs in the search factory.
 */
package com.mirario.eams.indexsresults.app.viewmodel.factory;

import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsInfoVm;
import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsSearchVm;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsAssoc;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Factory - IndexsResults Info Page ViewModel
 */
@Component
public class IndexsResultsInfoVmFactoryImpl
    extends DeepViewModelFactory<IndexsResults, IndexsResultsAssoc, IndexsResultsInfoVm>
    implements IndexsResultsInfoVmFactory {

    /**
     * Handed to the base class through getRepository.
     */
    @Autowired
    protected IndexsResultsRepository indexsResultsRepository;
    @Autowired
    protected IndexsResultsSearchVmFactory indexsResultsSearchVmFactory;

    @Override
    public RootEntityRepository<IndexsResults, IndexsResultsAssoc> getRepository() {
        return indexsResultsRepository;
    }

    @Override
    public Class<IndexsResultsInfoVm> getVmClass() {
        return IndexsResultsInfoVm.class;
    }

    @Override
    public List<IndexsResultsInfoVm> create(List<IndexsResults> domainObjectList) {
        // This must come first, because mapping copies whatever the search factory has already
        // assembled, nested view models included.
        List<IndexsResultsSearchVm> searchVmList = indexsResultsSearchVmFactory.create(domainObjectList);
        // search vm to info vm
        List<IndexsResultsInfoVm> deepVmList = searchVmList.stream()
            .map(vm -> mapper.map(vm, IndexsResultsInfoVm.class))
            .collect(Collectors.toList());
        // assemble property
        assembleProperty(domainObjectList, deepVmList);
        // The stream keeps input order, so element i of the result corresponds to element i of
        // domainObjectList.
        return deepVmList;
    }
    
    /**
     * Receives the entity list and the mapped list aligned by position. An override can set
     * info-only properties here.
     */
    protected void assembleProperty(List<IndexsResults> domainObjectList, List<IndexsResultsInfoVm> deepVmList) {
        
    }

}
