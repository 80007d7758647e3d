/*
 * Builds AccountJsonVm view models from Account entities through the deep view-model base class.
 * It gives that base class the account repository and the view-model class, and fills each view
 * model's person property through the privacy person factory. Both collaborators arrive by Spring
 * setter injection, so they stay null until the container has wired the bean.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.account.app.viewmodel.AccountJsonVm;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.person.app.viewmodel.factory.PersonPrivacyVmFactory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * AccountJsonVm 工厂类
 */
@Component
public class AccountJsonVmFactoryImpl
		extends DeepViewModelFactory<Account, AccountAssoc, AccountJsonVm>
		implements AccountJsonVmFactory {
	
	/**
	 * Set only by the setter below; getRepository hands it to the base factory.
	 */
	private AccountRepository accountRepository;

    @Override
    public RootEntityRepository<Account, AccountAssoc> getRepository() {
        return (RootEntityRepository<Account, AccountAssoc>) accountRepository;
    }

    @Override
    public Class<AccountJsonVm> getVmClass() {
        return AccountJsonVm.class;
    }

    /**
     * Collects the person association of each account and lets the privacy factory build person
     * view models for that set in one call, then assigns each result to its account's view model
     * through setPerson.
     */
    @Override
    protected void assembleProperty(List<Account> domainObjectList, List<AccountJsonVm> deepVmList) {
        
		// person
		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                a -> a.getPersonAssoc(), 
                personAssocSet -> personVmFactory.createByAssoc(personAssocSet), 
                (deepVm, personVm) -> deepVm.setPerson(personVm));
        
    }

	@Autowired
	public void setAccountRepository(AccountRepository accountRepository) {
		this.accountRepository = accountRepository;
	}

    private PersonPrivacyVmFactory personVmFactory;

    @Autowired
	public void setPersonVmFactory(
			PersonPrivacyVmFactory personVmFactory) {
		this.personVmFactory = personVmFactory;
	}
    
}
