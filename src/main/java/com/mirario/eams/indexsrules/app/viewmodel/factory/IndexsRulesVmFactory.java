package com.mirario.eams.indexsrules.app.viewmodel.factory;

import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesVm;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * Factory contract for index rule plain view models.
 */
public interface IndexsRulesVmFactory extends ViewModelFactory<IndexsRules, IndexsRulesAssoc, IndexsRulesVm> {
}
