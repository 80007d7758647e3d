/*
 * Contract for building AssessRuleSystemSearchVm rows from AssessRuleSystem objects or
 * associations. Both the app layer's search and the detail factory depend on it.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel.factory;

import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemSearchVm;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface AssessRuleSystemSearchVmFactory extends ViewModelFactory<AssessRuleSystem, AssessRuleSystemAssoc, AssessRuleSystemSearchVm> {

}
