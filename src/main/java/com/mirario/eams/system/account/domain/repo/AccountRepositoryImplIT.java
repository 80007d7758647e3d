/*
 * Integration tests for the account repository, ordered through dependsOnMethods: testInsert
 * creates two accounts, testUpdate changes the second, testDeleteById and testDeleteByIds remove
 * them, and only then do the read tests run against account 1000000 and login name TEST, which are
 * expected to be in the database already. The newAccountIds field carries the two new ids along
 * this chain. testUpdateDataPermissions stands apart and deletes the account it creates.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.DataPermission;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.security.Identity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@Test(groups = {"accountRepository"})
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class AccountRepositoryImplIT extends FlywayIntegrationTests {

    @Autowired
    private AccountRepository accountRepository;

    // Index 0 holds the account created with roles and index 1 the one created without; both are
    // filled by testInsert and read by the later tests.
    private Long[] newAccountIds = new Long[2];

    @Test(dependsOnMethods = {"testDeleteByIds"})
    public void testGetByLoginName() throws Exception {
        Account account = accountRepository.getByLoginName("TEST");
        Assert.assertEquals(account.getLoginName(), "TEST");
    }

    @Test(dependsOnMethods = {"testDeleteByIds"})
    public void testGetPermissions() throws Exception {
        // Expects exactly five permission strings for account 1000000, so changing that account's
        // roles in the database changes this count.
        Account account = accountRepository.getById(1000000L);
        Set<String> permissons = account.getPermissions();
        Assert.assertEquals(permissons.size(), 5);
    }

    @Test(dependsOnMethods = {"testDeleteByIds"})
    public void testGetIdentities() throws Exception {
        Account account = accountRepository.getById(1000000L);
        // Exactly one role identity is expected for this account.
        List<Identity> identities = account.getRoleIdentities();
        Assert.assertEquals(identities.size(), 1);
    }

    @Test(dependsOnMethods = {"testDeleteByIds"})
    public void testGetDefaultIdentity() throws Exception {
        Account account = accountRepository.getById(1000000L);
        Identity identity = account.getDefaultRoleIdentity();
        Assert.assertEquals(identity, Identity.ADMINISTRATOR);
    }

    @Test(dependsOnMethods = {"testDeleteByIds"})
    public void testGetBizTypes() throws Exception {
        Account account = accountRepository.getById(1000000L);
        List<BizType> bizTypes = account.getRoleBizTypes();
        Assert.assertEquals(bizTypes.size(), 1);
    }

    @Test(dependsOnMethods = {"testDeleteByIds"})
    public void testGetDefaultBizType() throws Exception {
        Account account = accountRepository.getById(1000000L);
        // The default biz type must be the row with id 2.
        BizType bizType = account.getDefaultRoleBizType();
        Assert.assertEquals(bizType.getId(), new Long(2));
    }

    @Test
    public void testInsert() throws Exception {
        Account newAccount1 = accountRepository.newModel();
        newAccount1.setLoginName("TEST1");
        newAccount1.setPlainPassword("1");
        newAccount1.setEnabled(true);
        newAccount1.setVerified(true);
        newAccount1.setPersonAssoc(new PersonAssoc(Long.valueOf(1)));
        newAccount1.getMemberOf().add(new RoleAssoc(1L));
        newAccount1.getMemberOf().add(new RoleAssoc(2L));
        newAccount1.getGranterOf().add(new RoleAssoc(1L));
        newAccount1.getAdminOf().add(new RoleAssoc(1L));

        // The id is read from the model right after insert, so insert must fill it in; the
        // returned value is the affected row count.
        int result = accountRepository.insert(newAccount1);
        newAccountIds[0] = newAccount1.getId();

        Account newAccount2 = accountRepository.newModel();
        newAccount2.setLoginName("TEST2");
        newAccount2.setPlainPassword("1");
        newAccount2.setEnabled(true);
        newAccount2.setVerified(true);
        newAccount2.setPersonAssoc(new PersonAssoc(Long.valueOf(1)));

        // Summing both counts gives 1 + 1 = 2 when each insert writes one account row.
        result += accountRepository.insert(newAccount2);
        newAccountIds[1] = newAccount2.getId();

        Assert.assertEquals(result, 2);
    }

    @Test
    public void testUpdateDataPermissions() throws Exception {
        Account account = accountRepository.newModel();
        account.setLoginName("TESTDP");
        account.setPlainPassword("1");
        account.setEnabled(true);
        account.setPersonAssoc(new PersonAssoc(Long.valueOf(1)));
        accountRepository.insert(account);
        AccountAssoc accountAssoc = new AccountAssoc(account.getId());
        // A single department permission with departments 601 and 602 and the flag false is
        // written and read back, and the read must equal the written set.
        Set<DataPermission> dataPermissions = Collections.singleton(new DepartmentPermission(
            new HashSet<>(Arrays.asList(new DepartmentAssoc(601L), new DepartmentAssoc(602L))), false));
        accountRepository.updateDataPermissions(accountAssoc, dataPermissions);
        Assert.assertEquals(accountRepository.getDataPermissions(accountAssoc), dataPermissions);
        // Writing an empty set must clear every data permission of the account, so the next read
        // has size 0.
        accountRepository.updateDataPermissions(accountAssoc, Collections.emptySet());
        Assert.assertEquals(accountRepository.getDataPermissions(accountAssoc).size(), 0);
        // Removes the test account so it does not stay in the database.
        accountRepository.deleteById(account.getId());
    }

    @Test(dependsOnMethods = {"testUpdate"})
    public void testDeleteById() throws Exception {
        int result = accountRepository.deleteById(newAccountIds[0]);
        Assert.assertEquals(result, 1);
        // A deleted id must read back as null rather than throw.
        Assert.assertNull(accountRepository.getById(newAccountIds[0]));
    }

    @Test(dependsOnMethods = {"testDeleteById"})
    public void testDeleteByIds() throws Exception {
        // Both ids are passed, but the first was already removed by testDeleteById, so only one
        // row is deleted and the count is 1.
        int result = accountRepository.deleteByIds(newAccountIds);
        Assert.assertEquals(result, 1);
        Assert.assertNull(accountRepository.getById(newAccountIds[0]));
        Assert.assertNull(accountRepository.getById(newAccountIds[1]));
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testUpdate() throws Exception {
        // The second account was inserted with no roles, so after this update it holds just admin
        // role 1 and member role 2.
        Account account = accountRepository.getById(newAccountIds[1]);
        account.getAdminOf().add(new RoleAssoc(1L));
        account.getMemberOf().add(new RoleAssoc(2L));
        accountRepository.update(account);
        Account updatedAccount = accountRepository.getById(newAccountIds[1]);
        Assert.assertEquals(new ArrayList<RoleAssoc>(updatedAccount.getAdminOf()).get(0).getId(),new Long(1));
        // granterOf was never set for this account, so it must stay empty after the update.
        Assert.assertEquals(updatedAccount.getGranterOf().size(),0);
        Assert.assertEquals(new ArrayList<RoleAssoc>(updatedAccount.getMemberOf()).get(0).getId(),new Long(2));
    }

}
