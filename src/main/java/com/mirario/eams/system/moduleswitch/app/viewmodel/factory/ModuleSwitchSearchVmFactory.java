/*
 * Declares the factory contract for ModuleSwitchSearchVm view models, parameterised by
 * ModuleSwitch, ModuleSwitchAssoc and ModuleSwitchSearchVm; its body is empty, so every method
 * comes from ViewModelFactory.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleSwitchSearchVm;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;

public interface ModuleSwitchSearchVmFactory
    extends ViewModelFactory<ModuleSwitch, ModuleSwitchAssoc, ModuleSwitchSearchVm> {
}

// vim: sw=4:ts=4:et:nu:nospell:fdm=marker
