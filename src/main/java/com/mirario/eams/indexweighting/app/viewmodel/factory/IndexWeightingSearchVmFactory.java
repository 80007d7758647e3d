package com.mirario.eams.indexweighting.app.viewmodel.factory;

import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingSearchVm;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory contract for IndexWeightingSearchVm.
 */
public interface IndexWeightingSearchVmFactory extends ViewModelFactory<IndexWeighting, IndexWeightingAssoc, IndexWeightingSearchVm> {
}
