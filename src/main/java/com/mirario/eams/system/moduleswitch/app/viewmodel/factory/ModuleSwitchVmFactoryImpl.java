/*
 * Supplies ModuleSwitchVm view models through ShallowViewModelFactory, contributing only the
 * injected ModuleSwitch repository and the target class. Unlike the search and info factories, it
 * overrides no assembleProperty and adds no bizType, semester or account switch data, so any such
 * data has to come from elsewhere.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleSwitchVm;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;
import com.mirario.eams.system.moduleswitch.domain.repo.ModuleSwitchRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleSwitchVmFactoryImpl
    extends ShallowViewModelFactory<ModuleSwitch, ModuleSwitchAssoc, ModuleSwitchVm>
    implements ModuleSwitchVmFactory {

    @Autowired
    protected ModuleSwitchRepository moduleSwitchRepository;

    public RootEntityRepository<ModuleSwitch, ModuleSwitchAssoc> getRepository() {
        return moduleSwitchRepository;
    }

    public Class<ModuleSwitchVm> getVmClass() {
        return ModuleSwitchVm.class;
    }

}

// vim: sw=4:ts=4:et:nu:nospell:fdm=marker
