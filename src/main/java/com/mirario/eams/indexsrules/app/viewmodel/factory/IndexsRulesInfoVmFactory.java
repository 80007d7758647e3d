package com.mirario.eams.indexsrules.app.viewmodel.factory;

import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesInfoVm;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory contract for index rule info views.
 */
public interface IndexsRulesInfoVmFactory extends ViewModelFactory<IndexsRules, IndexsRulesAssoc, IndexsRulesInfoVm> {
}
