package com.mirario.eams.indexweighting.app.viewmodel.factory;

import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingVm;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory contract for IndexWeightingVm.
 */
public interface IndexWeightingVmFactory extends ViewModelFactory<IndexWeighting, IndexWeightingAssoc, IndexWeightingVm> {
}
