/*
 * Builds search-row view models for AssessRuleSystem objects on top of DeepViewModelFactory,
 * supplying the repository and the target class. Its assembleProperty hook attaches an account
 * view model to each row. The app layer later relies on that account when it rewrites the login
 * name, and the detail factory inherits it by building on this factory.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel.factory;

import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemSearchVm;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountVmFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AssessRuleSystemSearchVmFactoryImpl
        extends DeepViewModelFactory<AssessRuleSystem, AssessRuleSystemAssoc, AssessRuleSystemSearchVm>
        implements AssessRuleSystemSearchVmFactory {

    @Autowired
    protected AssessRuleSystemRepository assessRuleSystemRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    /**
     * Builds the account view models that assembleProperty attaches to the rows.
     */
    @Autowired
    protected AccountVmFactory accountVmFactory;

    @Override
    public RootEntityRepository<AssessRuleSystem, AssessRuleSystemAssoc> getRepository() {
        return assessRuleSystemRepository;
    }

    @Override
    public Class<AssessRuleSystemSearchVm> getVmClass() {
        return AssessRuleSystemSearchVm.class;
    }

    /**
     * Gives DeepVmAssembleHelper three things: the getter for each domain object's account
     * association, a function that turns the collected associations into account view models
     * through accountVmFactory.createByAssoc, and setAccount to store each result on its matching
     * row.
     */
    protected void assembleProperty(List<AssessRuleSystem> domainObjectList,
                                    List<AssessRuleSystemSearchVm> deepVmList) {
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList,
                                 deepVmList,
                                 AssessRuleSystem::getAccountAssoc,
                                 propertyAssocSet -> accountVmFactory.createByAssoc(propertyAssocSet),
                                 AssessRuleSystemSearchVm::setAccount);
    }

}
