package com.mirario.eams.indexsrules.app.viewmodel.factory;

import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesSearchVm;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory contract for index rule search views with the index, rules system and assess rule system views.
 */
public interface IndexsRulesSearchVmFactory extends ViewModelFactory<IndexsRules, IndexsRulesAssoc, IndexsRulesSearchVm> {
}
