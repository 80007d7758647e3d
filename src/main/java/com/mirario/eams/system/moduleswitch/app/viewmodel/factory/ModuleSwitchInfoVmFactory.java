/*
 * Declares the factory contract for ModuleSwitchInfoVm view models, parameterised by ModuleSwitch,
 * ModuleSwitchAssoc and ModuleSwitchInfoVm; its body is empty, so every method comes from
 * ViewModelFactory.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleSwitchInfoVm;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;

public interface ModuleSwitchInfoVmFactory
    extends ViewModelFactory<ModuleSwitch, ModuleSwitchAssoc, ModuleSwitchInfoVm> {
}

// vim: sw=4:ts=4:et:nu:nospell:fdm=marker
