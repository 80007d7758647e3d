/*
 * Builds plain index weighting views with the shallow base factory, which gets its repository and
 * target class from the two overrides here. No index or department views are assembled.
 */
package com.mirario.eams.indexweighting.app.viewmodel.factory;

import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingVm;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Shallow factory: copies only the weighting's own fields.
 */
@Component
public class IndexWeightingVmFactoryImpl extends ShallowViewModelFactory<IndexWeighting, IndexWeightingAssoc, IndexWeightingVm>
        implements IndexWeightingVmFactory {

    /**
     * Injected by Spring and handed to the base class through getRepository.
     */
    @Autowired
    protected IndexWeightingRepository indexWeightingRepository;

    @Override
    public RootEntityRepository<IndexWeighting, IndexWeightingAssoc> getRepository() {
        return indexWeightingRepository;
    }

    @Override
    public Class<IndexWeightingVm> getVmClass() {
        return IndexWeightingVm.class;
    }
}
