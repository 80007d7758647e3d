/*
 * Builds flat list-page view models for indexs results, supplying only the repository and the
 * target class to ShallowViewModelFactory. Unlike the search and info factories, it attaches no
 * nested indexs or department view models, so those stay absent on list-page results.
 */
package com.mirario.eams.indexsresults.app.viewmodel.factory;

import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsVm;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsAssoc;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Factory - IndexsResults List Page ViewModel
 */
@Component
public class IndexsResultsVmFactoryImpl
    extends ShallowViewModelFactory<IndexsResults, IndexsResultsAssoc, IndexsResultsVm>
    implements IndexsResultsVmFactory  {

    @Autowired
    protected IndexsResultsRepository indexsResultsRepository;

    @Override
    public RootEntityRepository<IndexsResults, IndexsResultsAssoc> getRepository() {
        return indexsResultsRepository;
    }

    /**
     * The target type is IndexsResultsVm itself, so results lack the indexs and department
     * properties defined on the subclasses.
     */
    @Override
    public Class<IndexsResultsVm> getVmClass() {
        return IndexsResultsVm.class;
    }
}
