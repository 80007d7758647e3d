/*
 * Builds detail-page view models by reusing the search view model factory and copying each result
 * into an AssessRuleSystemInfoVm. getRepository and getVmClass give the inherited
 * DeepViewModelFactory its repository and target class. create overrides the list conversion so
 * that the detail view shares the properties filled on the search rows, such as the account.
 * assembleProperty runs after the copy as the place for detail-only data.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel.factory;

import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemInfoVm;
import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemSearchVm;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AssessRuleSystemInfoVmFactoryImpl
    extends DeepViewModelFactory<AssessRuleSystem, AssessRuleSystemAssoc, AssessRuleSystemInfoVm>
    implements AssessRuleSystemInfoVmFactory {

    @Autowired
    protected AssessRuleSystemRepository assessRuleSystemRepository;

    @Autowired
    protected AssessRuleSystemSearchVmFactory assessRuleSystemSearchVmFactory;

    @Override
    public RootEntityRepository<AssessRuleSystem, AssessRuleSystemAssoc> getRepository() {
        return assessRuleSystemRepository;
    }

    @Override
    public Class<AssessRuleSystemInfoVm> getVmClass() {
        return AssessRuleSystemInfoVm.class;
    }

    /**
     * The output list follows the input order one to one: domain object i yields info view model
     * i, because the stream maps each element without filtering.
     */
    @Override
    public List<AssessRuleSystemInfoVm> create(List<AssessRuleSystem> domainObjectList) {
        List<AssessRuleSystemSearchVm> searchVmList = assessRuleSystemSearchVmFactory.create(domainObjectList);
        List<AssessRuleSystemInfoVm> deepVmList = searchVmList.stream()
            .map(vm -> mapper.map(vm, AssessRuleSystemInfoVm.class)).collect(Collectors.toList());
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * Adds nothing. Because it is protected, a subclass can fill detail-only properties on the
     * copied view models.
     */
    protected void assembleProperty(List<AssessRuleSystem> domainObjectList, List<AssessRuleSystemInfoVm> deepVmList) {
    }

}
