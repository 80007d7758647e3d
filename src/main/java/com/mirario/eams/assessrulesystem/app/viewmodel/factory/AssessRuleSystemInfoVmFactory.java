/*
 * Contract for building AssessRuleSystemInfoVm objects from AssessRuleSystem objects or from
 * AssessRuleSystemAssoc references, through the generic ViewModelFactory methods.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel.factory;

import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemInfoVm;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface AssessRuleSystemInfoVmFactory extends ViewModelFactory<AssessRuleSystem, AssessRuleSystemAssoc, AssessRuleSystemInfoVm> {

}
