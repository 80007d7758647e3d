/*
 * Contract for producing AssessRuleSystemVm, the base view model that the search and detail view
 * models extend, from AssessRuleSystem objects or their associations.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel.factory;

import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemVm;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface AssessRuleSystemVmFactory extends ViewModelFactory<AssessRuleSystem, AssessRuleSystemAssoc, AssessRuleSystemVm> {

}
