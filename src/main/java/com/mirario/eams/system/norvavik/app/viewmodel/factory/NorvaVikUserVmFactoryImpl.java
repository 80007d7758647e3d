/*
 * Shallow NorvaVik user view-model factory: it supplies only the repository and the NorvaVikUserVm
 * class, and ShallowViewModelFactory does the mapping, with no nested properties filled.
 */
package com.mirario.eams.system.norvavik.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.norvavik.app.viewmodel.NorvaVikUserVm;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NorvaVikUserVmFactoryImpl extends ShallowViewModelFactory<NorvaVikUser, NorvaVikUserAssoc, NorvaVikUserVm>
        implements NorvaVikUserVmFactory {

    @Autowired
    protected NorvaVikUserRepository norvaVikUserRepository;

    @Override
    public RootEntityRepository<NorvaVikUser, NorvaVikUserAssoc> getRepository() {
        return norvaVikUserRepository;
    }

    /**
     * The view-model type handed to the base factory; the create methods build instances of this
     * class.
     */
    @Override
    public Class<NorvaVikUserVm> getVmClass() {
        return NorvaVikUserVm.class;
    }

}
