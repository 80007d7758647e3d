package com.mirario.eams.indexsresults.app.viewmodel.factory;

import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsInfoVm;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory - IndexsResults Info Page ViewModel
 */
public interface IndexsResultsInfoVmFactory extends
    ViewModelFactory<IndexsResults, IndexsResultsAssoc, IndexsResultsInfoVm> {
}
