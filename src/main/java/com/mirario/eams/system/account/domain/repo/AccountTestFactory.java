/*
 * Produces random accounts for tests: newRandom fills an account that is not yet saved, and
 * newRandomAndInsert writes it through insertOrUpdate. Even newRandom touches the database, since
 * it inserts a new person to link the account to.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccountTestFactory implements DomainTestFactory<Account> {

    @Autowired
    private AccountRepository accountRepository;
    @Autowired
    private PersonTestFactory personTestFactory;

    @Override
    public Account newRandom() {
        // Enabled and verified are random, the login name and password are ten random letters
        // each, and the expiration date is random.
        Account account = accountRepository.newModel();
        account.setEnabled(RandomGenerator.nextBoolean());
        account.setLoginName(RandomGenerator.randomStringAlphabetic(10));
        account.setPlainPassword(RandomGenerator.randomStringAlphabetic(10));
        account.setVerified(RandomGenerator.nextBoolean());
        account.setExpirationDate(RandomGenerator.randomDate());
        account.setPersonAssoc(new PersonAssoc(personTestFactory.newRandomAndInsert().getId()));
        return account;
    }

    @Override
    public Account newRandomAndInsert() {
        Account account = newRandom();
        // insertOrUpdate is used rather than insert, and the same account object passed in is
        // returned.
        accountRepository.insertOrUpdate(account);
        return account;
    }
}
