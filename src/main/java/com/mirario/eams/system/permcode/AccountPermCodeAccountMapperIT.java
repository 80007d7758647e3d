/*
 * Integration tests for the mapper that finds which roles an account belongs to, looked up by
 * account id or by login name, against a Flyway-migrated database. Each positive test inserts two
 * fresh roles and two accounts that are both members of both roles. It then checks that the query
 * for one account returns exactly those two role references. Each negative test queries a random
 * key and expects an empty set.
 */
package com.mirario.eams.system.permcode;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(dependsOnGroups = {"RoleRepositoryImplIT", "BizTypeMapperIT", "BizTypeRepositoryIT"})
public class AccountPermCodeAccountMapperIT extends FlywayIntegrationTests {

    @Autowired
    private AccountPermCodeAccountMapper accountPermCodeAccountMapper;
    @Autowired
    private AccountRepository accountRepository;
    @Autowired
    private RoleRepository roleRepository;

    @Test
    public void testGetMemberRolesByAccountAssoc1() {

        Role role1 = createRole();
        Role role2 = createRole();

        Account account = createAccount(role1, role2);
        // A second account with the same two memberships puts extra membership rows beside the
        // queried account's, so the lookup has to pick out the right account's rows.
        createAccount(role1, role2);

        Set<RoleAssoc> roleAssocs = this.accountPermCodeAccountMapper.getMemberRolesByAccountAssoc(new AccountAssoc(account.getId()));
        Assert.assertEquals(roleAssocs.size(), 2);
        Assert.assertTrue(roleAssocs.contains(new RoleAssoc(role1.getId())));
        Assert.assertTrue(roleAssocs.contains(new RoleAssoc(role2.getId())));

    }

    @Test
    public void testGetMemberRolesByAccountAssoc2() {
        // The id is drawn at random from around 100000 to 110000, and the test expects no account
        // to hold it. The mapper must return an empty set, not null, or the size() call would
        // fail.
        Set<RoleAssoc> roleAssocs = this.accountPermCodeAccountMapper.getMemberRolesByAccountAssoc(new AccountAssoc(RandomGenerator.nextLong(100000L, 110000L)));
        Assert.assertEquals(roleAssocs.size(), 0);
    }

    @Test
    public void testGetMemberRolesByLoginName1() {

        Role role1 = createRole();
        Role role2 = createRole();

        Account account = createAccount(role1, role2);
        createAccount(role1, role2);

        Set<RoleAssoc> roleAssocs = this.accountPermCodeAccountMapper.getMemberRolesByLoginName(account.getLoginName());
        Assert.assertEquals(roleAssocs.size(), 2);
        Assert.assertTrue(roleAssocs.contains(new RoleAssoc(role1.getId())));
        Assert.assertTrue(roleAssocs.contains(new RoleAssoc(role2.getId())));
    }

    @Test
    public void testGetMemberRolesByLoginName2() {
        // A fresh random eight-character login name matches no inserted account, so the result
        // must be an empty set rather than null.
        Set<RoleAssoc> roleAssocs = this.accountPermCodeAccountMapper.getMemberRolesByLoginName(RandomGenerator.randomStringAlphanumeric(8));
        Assert.assertEquals(roleAssocs.size(), 0);
    }

    // enabled=false keeps TestNG from running this helper as a test under the class-level @Test.
    @Test(enabled=false)
    private Role createRole() {
        Role role = new Role();
        role.setIdentity(Identity.STUDENT);
        role.setNameZh(RandomGenerator.randomStringAlphanumeric(10));
        role.setNameEn(RandomGenerator.randomStringAlphanumeric(10));
        this.roleRepository.insert(role);
        return role;
    }

    @Test(enabled=false)
    private Account createAccount(Role... roles) {
        Account account = accountRepository.newModel();
        account.setLoginName(RandomGenerator.randomStringAlphanumeric(10));
        account.setPlainPassword("1");
        account.setEnabled(true);
        account.setVerified(true);
        // Every account is linked to person id 1; only the account-to-role links matter to these
        // tests.
        account.setPersonAssoc(new PersonAssoc(1L));
        // Memberships go into memberOf before insert, since the tests read them back only through
        // the mapper.
        for (Role role : roles) {
            account.getMemberOf().add(new RoleAssoc(role.getId()));
        }
        this.accountRepository.insert(account);
        return account;
    }

}
