/*
 * Declares the factory contract for ModuleSwitchVm view models, parameterised by ModuleSwitch,
 * ModuleSwitchAssoc and ModuleSwitchVm; every method comes from ViewModelFactory.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleSwitchVm;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;

public interface ModuleSwitchVmFactory
    extends ViewModelFactory<ModuleSwitch, ModuleSwitchAssoc, ModuleSwitchVm> {
}

// vim: sw=4:ts=4:et:nu:nospell:fdm=marker
