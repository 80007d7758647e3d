package com.mirario.eams.indexweighting.app.viewmodel.factory;

import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingInfoVm;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory contract for IndexWeightingInfoVm.
 */
public interface IndexWeightingInfoVmFactory extends ViewModelFactory<IndexWeighting, IndexWeightingAssoc, IndexWeightingInfoVm> {
}
