/*
 * Spring component that builds the plain AssessRuleSystemVm view models. It only supplies the
 * repository and the target class to the inherited ShallowViewModelFactory behaviour. It adds no
 * conversion or assembly steps of its own, unlike the search and detail factories, which attach
 * related data.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel.factory;

import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemVm;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AssessRuleSystemVmFactoryImpl
    extends ShallowViewModelFactory<AssessRuleSystem, AssessRuleSystemAssoc, AssessRuleSystemVm>
    implements AssessRuleSystemVmFactory {

    @Autowired
    protected AssessRuleSystemRepository assessRuleSystemRepository;

    @Override
    public RootEntityRepository<AssessRuleSystem, AssessRuleSystemAssoc> getRepository() {
        return assessRuleSystemRepository;
    }

    @Override
    public Class<AssessRuleSystemVm> getVmClass() {
        return AssessRuleSystemVm.class;
    }

}
