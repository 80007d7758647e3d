/*
 * Contract for building the shallow rule system view model, which carries the flag but no related
 * views.
 */
package com.mirario.eams.indexsrulesystem.app.viewmodel.factory;

import com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemVm;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface IndexsRulesSystemVmFactory
    extends ViewModelFactory<IndexsRulesSystem, IndexsRulesSystemAssoc, IndexsRulesSystemVm> {

}
