/*
 * Builds AccountDeepVm views for accounts on top of DeepViewModelFactory. It supplies that base
 * class with the account repository and the view class through two overrides. assembleProperty
 * then fills the linked person, the three role sets and the departments for a whole batch. Each
 * link is built through its own factory from the associations gathered across the batch.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentDeepVmFactory;
import com.mirario.eams.system.person.app.viewmodel.factory.PersonDeepVmFactory;
import com.mirario.eams.system.person.app.viewmodel.factory.PersonPrivacyVmFactory;
import com.mirario.eams.system.role.app.viewmodel.factory.RoleVmFactory;

import java.util.HashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccountDeepVmFactoryImpl extends DeepViewModelFactory<Account, AccountAssoc, AccountDeepVm> implements AccountDeepVmFactory {

    private AccountRepository accountRepository;

    private RoleVmFactory roleVmFactory;

    private PersonPrivacyVmFactory personVmFactory;

    /**
     * PersonDeepVmFactory and DepartmentDeepVmFactory are field-injected, unlike the other
     * collaborators, which come through setters; both are used in assembleProperty.
     */
    @Autowired
    private PersonDeepVmFactory personDeepVmFactory;
    @Autowired
    private DepartmentDeepVmFactory departmentDeepVmFactory;

    /**
     * Hands the base class the account repository injected through setAccountRepository.
     */
    @Override
    public RootEntityRepository<Account, AccountAssoc> getRepository() {
        return accountRepository;
    }


    @Override
    public Class<AccountDeepVm> getVmClass() {
        return AccountDeepVm.class;
    }

    /**
     * Each step passes the helper three things: a getter for the association on Account, a call
     * that builds views for the gathered associations in one batch, and a setter on the view.
     */
    @Override
    protected void assembleProperty(List<Account> domainObjectList, List<AccountDeepVm> deepVmList) {
        //build personDeepVm
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, a -> a.getPersonAssoc(), personAssocSet -> personDeepVmFactory.createByAssoc(personAssocSet), (deepVm, personVm2) -> deepVm.setPerson(personVm2));
        //build roles
        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList, a -> a.getAdminOf(), propAssocSet -> roleVmFactory.createByAssoc(propAssocSet), (deepVm, propVmSet) -> deepVm.setAdminOf(new HashSet<>(propVmSet)));
        // Role views arrive as a collection and are copied into a new HashSet, so role views equal
        // under RoleVm.equals collapse into one entry; adminOf, memberOf and granterOf each get
        // their own set.
        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList, a -> a.getMemberOf(), propAssocSet -> roleVmFactory.createByAssoc(propAssocSet), (deepVm, propVmSet) -> deepVm.setMemberOf(new HashSet<>(propVmSet)));
        // granterOf is built the same way; these are the role sets the Orika rules leave empty, so
        // this is where they get their values.
        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList, a -> a.getGranterOf(), propAssocSet -> roleVmFactory.createByAssoc(propAssocSet), (deepVm, propVmSet) -> deepVm.setGranterOf(new HashSet<>(propVmSet)));
        //build departmentOf
        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList, a -> a.getDepartmentOf(), propAssocSet -> departmentDeepVmFactory.createByAssoc(propAssocSet), (deepVm, propVmSet) -> deepVm.setDepartmentOf(new HashSet<>(propVmSet)));
    }

    @Autowired
    public void setAccountRepository(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    @Autowired
    public void setRoleVmFactory(RoleVmFactory roleVmFactory) {
        this.roleVmFactory = roleVmFactory;
    }

    @Autowired
    public void setPersonVmFactory(PersonPrivacyVmFactory personVmFactory) {
        this.personVmFactory = personVmFactory;
    }
}
