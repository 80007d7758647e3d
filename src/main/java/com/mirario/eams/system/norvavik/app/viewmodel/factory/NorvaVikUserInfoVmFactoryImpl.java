/*
 * Builds NorvaVik user info view models on top of the search factory: entities first become search
 * view models with their accounts attached, each of those is converted into an info view model,
 * and a hook then gets the chance to add further properties. Because the info class adds no
 * fields, the result carries what the search factory produced.
 */
package com.mirario.eams.system.norvavik.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.norvavik.app.viewmodel.NorvaVikUserInfoVm;
import com.mirario.eams.system.norvavik.app.viewmodel.NorvaVikUserSearchVm;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NorvaVikUserInfoVmFactoryImpl extends DeepViewModelFactory<NorvaVikUser, NorvaVikUserAssoc, NorvaVikUserInfoVm>
        implements NorvaVikUserInfoVmFactory {

    @Autowired
    protected NorvaVikUserRepository norvaVikUserRepository;
    @Autowired
    protected NorvaVikUserSearchVmFactory norvaVikUserSearchVmFactory;

    @Override
    public RootEntityRepository<NorvaVikUser, NorvaVikUserAssoc> getRepository() {
        return norvaVikUserRepository;
    }

    @Override
    public Class<NorvaVikUserInfoVm> getVmClass() {
        return NorvaVikUserInfoVm.class;
    }

    @Override
    public List<NorvaVikUserInfoVm> create(List<NorvaVikUser> domainObjectList) {
        List<NorvaVikUserSearchVm> searchVmList = norvaVikUserSearchVmFactory.create(domainObjectList);
        // Each search view model is mapped into a new NorvaVikUserInfoVm through the mapper
        // inherited from DeepViewModelFactory; the stream keeps the order of searchVmList.
        List<NorvaVikUserInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, NorvaVikUserInfoVm.class)).collect(Collectors.toList());
        // Runs after conversion, so the hook sees finished info view models next to the original
        // entity list.
        this.assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * Protected and called by create with the entities and their info view models; this class's
     * body leaves the list unchanged, so create returns the converted search models as they are.
     */
    protected void assembleProperty(List<NorvaVikUser> domainObjectList, List<NorvaVikUserInfoVm> deepVmList) {

    }

}
