package com.mirario.eams.indexsresults.app.viewmodel.factory;

import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsVm;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory - IndexsResults List Page ViewModel
 */
public interface IndexsResultsVmFactory extends
    ViewModelFactory<IndexsResults, IndexsResultsAssoc, IndexsResultsVm> {
}
