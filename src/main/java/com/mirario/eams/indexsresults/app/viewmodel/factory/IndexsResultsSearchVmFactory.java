package com.mirario.eams.indexsresults.app.viewmodel.factory;

import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsSearchVm;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory - IndexsResults Search Page ViewModel
 */
public interface IndexsResultsSearchVmFactory extends
    ViewModelFactory<IndexsResults, IndexsResultsAssoc, IndexsResultsSearchVm> {
}
