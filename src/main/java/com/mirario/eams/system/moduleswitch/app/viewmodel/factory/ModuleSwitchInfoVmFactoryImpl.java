/*
 * Builds ModuleSwitchInfoVm view models by reusing the search view model factory instead of
 * assembling related data itself. create has the search factory produce ModuleSwitchSearchVm
 * objects, copies each into a new ModuleSwitchInfoVm through the inherited mapper, then passes
 * both lists to assembleProperty. getRepository and getVmClass give the superclass the
 * ModuleSwitch repository and the target class.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleSwitchInfoVm;
import com.mirario.eams.system.moduleswitch.app.viewmodel.ModuleSwitchSearchVm;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;
import com.mirario.eams.system.moduleswitch.domain.repo.ModuleSwitchRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleSwitchInfoVmFactoryImpl
    extends DeepViewModelFactory<ModuleSwitch, ModuleSwitchAssoc, ModuleSwitchInfoVm>
    implements ModuleSwitchInfoVmFactory {

    @Autowired
    protected ModuleSwitchRepository          moduleSwitchRepository;

    @Autowired
    protected ModuleSwitchSearchVmFactory     moduleSwitchSearchVmFactory;

    public RootEntityRepository<ModuleSwitch, ModuleSwitchAssoc> getRepository() {
        return moduleSwitchRepository;
    }

    public Class<ModuleSwitchInfoVm> getVmClass() {
        return ModuleSwitchInfoVm.class;
    }

    /**
     * The result has one info view model per search view model, in the search list's order,
     * because the stream maps element by element and collects to a list.
     */
    public List<ModuleSwitchInfoVm> create(List<ModuleSwitch> domainObjectList) {
        List<ModuleSwitchSearchVm> searchVmList=moduleSwitchSearchVmFactory.create(domainObjectList);
        List<ModuleSwitchInfoVm> deepVmList=searchVmList.stream().map(vm->mapper.map(vm,ModuleSwitchInfoVm.class))
                .collect(Collectors.toList());
        // Runs after mapping, so assembleProperty sees the finished info view models together with
        // the domain objects they came from.
        assembleProperty(domainObjectList,deepVmList);
        return deepVmList;
    }

    protected void assembleProperty(List<ModuleSwitch> domainObjectList,List<ModuleSwitchInfoVm> deepVmList){

    }

}

// vim: sw=4:ts=4:et:nu:nospell:fdm=marker
