/*
 * Builds account data permissions for tests from freshly inserted supporting rows. newRandom
 * writes two accounts, each with a new person, plus a biz type and a department to the database
 * before returning a permission that is not yet saved, so it changes database state too.
 * newRandomAndInsert then saves that permission through the repository. Spring wires the
 * repositories and the other test factories in as fields.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.model.AccountDataPermissionModel;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentTestFactory;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonTestFactory;

import java.util.Arrays;
import java.util.HashSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccountDataPermissionTestFactory implements DomainTestFactory<AccountDataPermission> {

    @Autowired
    private AccountDataPermissionRepository accountDataPermissionRepository;
    @Autowired
    private BizTypeTestFactory bizTypeTestFactory;
    @Autowired
    private AccountRepository accountRepository;
    @Autowired
    private PersonTestFactory personTestFactory;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired
    private DepartmentTestFactory departmentTestFactory;

    @Override
    public AccountDataPermission newRandom() {
        // Each account gets random enabled and verified flags, a random expiration date, a
        // ten-letter alphabetic login name and password, and a newly inserted person.
        Account account = accountRepository.newModel();
        account.setEnabled(RandomGenerator.nextBoolean());
        account.setLoginName(RandomGenerator.randomStringAlphabetic(10));
        account.setPlainPassword(RandomGenerator.randomStringAlphabetic(10));
        account.setVerified(RandomGenerator.nextBoolean());
        account.setExpirationDate(RandomGenerator.randomDate());
        account.setPersonAssoc(new PersonAssoc(personTestFactory.newRandomAndInsert().getId()));
        accountRepository.insert(account);

        Account account2 = accountRepository.newModel();
        account2.setEnabled(RandomGenerator.nextBoolean());
        account2.setLoginName(RandomGenerator.randomStringAlphabetic(10));
        account2.setPlainPassword(RandomGenerator.randomStringAlphabetic(10));
        account2.setVerified(RandomGenerator.nextBoolean());
        account2.setExpirationDate(RandomGenerator.randomDate());
        account2.setPersonAssoc(new PersonAssoc(personTestFactory.newRandomAndInsert().getId()));
        accountRepository.insert(account2);

        AccountDataPermission model = new AccountDataPermissionModel();
        // The account id is fixed at 1 rather than taken from the accounts inserted above;
        // AccountDataPermissionRepositoryImplIT.testGetRoot expects the special lookup result that
        // comes with this id.
        model.setAccountAssoc(new AccountAssoc(1L));
        // The biz type is inserted first so the permission points at an existing row; the menu
        // name is ten random letters.
        model.setBizTypeAssoc(new BizTypeAssoc(bizTypeTestFactory.newRandomAndInsert().getId()));
        model.setForMenu(RandomGenerator.randomStringAlphabetic(10));

        Department department = departmentTestFactory.newRandomAndInsert();
        // A single department, also inserted just before, with the flag false.
        model.setDepartmentPermission(new DepartmentPermission(
            new HashSet<>(Arrays.asList(
                new DepartmentAssoc(department.getId()))),
            false));
        return model;
    }

    @Override
    public AccountDataPermission newRandomAndInsert() {
        AccountDataPermission model = newRandom();
        // Uses save, the same call testSave makes, and returns the same model object for the
        // caller to inspect.
        accountDataPermissionRepository.save(model);
        return model;
    }
}
