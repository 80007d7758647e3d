/*
 * Builds NorvaVik user search view models and fills in each user's account. assembleProperty, this
 * class's override of the DeepViewModelFactory hook, collects the account associations of the
 * given users and turns them into AccountJsonVm objects through the account view-model factory.
 * The dependencies arrive through @Autowired setters, so they stay null until Spring calls those
 * setters.
 */
package com.mirario.eams.system.norvavik.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountJsonVmFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.norvavik.app.viewmodel.NorvaVikUserSearchVm;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NorvaVikUserSearchVmFactoryImpl extends DeepViewModelFactory<NorvaVikUser, NorvaVikUserAssoc, NorvaVikUserSearchVm>
        implements NorvaVikUserSearchVmFactory {

    /**
     * Set by the setters below rather than by field injection; an instance built outside Spring
     * needs them called by hand before use.
     */
    protected NorvaVikUserRepository norvaVikUserRepository;
    protected BaseCodeRepository baseCodeRepository;
    protected AccountJsonVmFactory accountJsonVmFactory;

    @Override
    public RootEntityRepository<NorvaVikUser, NorvaVikUserAssoc> getRepository() {
        return norvaVikUserRepository;
    }

    @Override
    public Class<NorvaVikUserSearchVm> getVmClass() {
        return NorvaVikUserSearchVm.class;
    }

    /**
     * Hands DeepVmAssembleHelper three functions: one reads a user's account association, one
     * turns the collected associations into account view models with
     * accountJsonVmFactory.createByAssoc, and one stores an account view model on a search view
     * model.
     */
    @Override
    protected void assembleProperty(List<NorvaVikUser> domainObjectList, List<NorvaVikUserSearchVm> deepVmList) {
        // 取出对应的账号Assoc，组装成账号视图
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                model -> model.getAccountAssoc(),
                propertyAssocSet -> accountJsonVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setAccount(propertyVm)
        );
    }


    @Autowired
    public void setNorvaVikUserRepository(NorvaVikUserRepository norvaVikUserRepository) {
        this.norvaVikUserRepository = norvaVikUserRepository;
    }

    @Autowired
    public void setBaseCodeRepository(BaseCodeRepository baseCodeRepository) {
        this.baseCodeRepository = baseCodeRepository;
    }

    @Autowired
    public void setAccountJsonVmFactory(AccountJsonVmFactory accountJsonVmFactory) {
        this.accountJsonVmFactory = accountJsonVmFactory;
    }
}
