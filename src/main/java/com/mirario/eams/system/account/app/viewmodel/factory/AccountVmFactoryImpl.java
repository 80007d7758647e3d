/*
 * Supplies the shallow view-model base class with the account repository and the AccountVm class,
 * which lets it turn Account entities into AccountVm objects; the repository comes from Spring
 * setter injection.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.account.app.viewmodel.AccountVm;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * AccountVm 工厂类
 */
@Component
public class AccountVmFactoryImpl
		extends ShallowViewModelFactory<Account, AccountAssoc, AccountVm>
		implements AccountVmFactory {
	
	private AccountRepository accountRepository;

	/**
	 * The cast narrows the injected AccountRepository to the generic repository type that the base
	 * factory works with.
	 */
	@Override
    public RootEntityRepository<Account, AccountAssoc> getRepository() {
        return (RootEntityRepository<Account, AccountAssoc>) accountRepository;
    }

    @Override
    public Class<AccountVm> getVmClass() {
        return AccountVm.class;
    }

	@Autowired
	public void setAccountRepository(AccountRepository accountRepository) {
		this.accountRepository = accountRepository;
	}

}
