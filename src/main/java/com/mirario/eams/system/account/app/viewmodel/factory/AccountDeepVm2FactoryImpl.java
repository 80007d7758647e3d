/*
 * Builds the extended account view for one account association. It loads the account, builds its
 * AccountDeepVm with the shared factory and maps that into a new AccountDeepVm2. It then loads the
 * account's data permissions, turns them into deep views and stores them on the result. The
 * repositories and factories are injected through the setters.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.account.app.viewmodel.AccountDataPermissionDeepVm;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm2;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.repo.AccountDataPermissionRepository;
import com.mirario.eams.system.account.domain.repo.AccountRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccountDeepVm2FactoryImpl implements AccountDeepVm2Factory {

    protected ObjectMapper mapper;
    protected AccountRepository accountRepository;
    protected AccountDeepVmFactory accountDeepVmFactory;
    protected AccountDataPermissionDeepVmFactory accountDataPermissionDeepVmFactory;
    protected AccountDataPermissionRepository accountDataPermissionRepository;


    @Override
    public AccountDeepVm2 create(AccountAssoc accountAssoc){
        // The same association drives both this account lookup and the data permission lookup
        // below, so both parts of the result describe the same account.
        Account account = accountRepository.getByAssoc(accountAssoc);
        AccountDeepVm deepVm = accountDeepVmFactory.create(account);
        // The mapping yields a fresh AccountDeepVm2 copied from the built view, so the data
        // permissions must be set on this new object afterwards rather than on deepVm.
        AccountDeepVm2 deepVm2 = mapper.map(deepVm, AccountDeepVm2.class);
        List<AccountDataPermission> accountDataPermissions = accountDataPermissionRepository.getDataPermissionByAccount(accountAssoc);
        // When AccountDataPermissionDeepVmFactoryImpl is the implementation, this list comes back
        // sorted by business type id.
        List<AccountDataPermissionDeepVm> dataPermissionDeepVms = accountDataPermissionDeepVmFactory.create(accountDataPermissions);
        deepVm2.setAccountDataPermissions(dataPermissionDeepVms);
        return deepVm2;
    }

    @Autowired
    public void setMapper(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Autowired
    public void setAccountRepository(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    @Autowired
    public void setAccountDeepVmFactory(AccountDeepVmFactory accountDeepVmFactory) {
        this.accountDeepVmFactory = accountDeepVmFactory;
    }

    @Autowired
    public void setAccountDataPermissionDeepVmFactory(AccountDataPermissionDeepVmFactory accountDataPermissionDeepVmFactory) {
        this.accountDataPermissionDeepVmFactory = accountDataPermissionDeepVmFactory;
    }

    @Autowired
    public void setAccountDataPermissionRepository(AccountDataPermissionRepository accountDataPermissionRepository) {
        this.accountDataPermissionRepository = accountDataPermissionRepository;
    }
}
