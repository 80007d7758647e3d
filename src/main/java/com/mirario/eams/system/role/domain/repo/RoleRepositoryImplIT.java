/*
 * Integration tests for RoleRepository against the database prepared by FlywayIntegrationTests,
 * starting from seed role 1 and root account 1. They cover reading and updating permission codes,
 * inserting two student roles, then updating and deleting them. They also test advanceQuery for a
 * new account and for the root account, and check that changing biz type or identity empties a
 * role's permission codes. Ids of the inserted roles pass between the tests in newRoleIds, and
 * dependsOnMethods sets the order of the chain.
 */
package com.mirario.eams.system.role.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.account.domain.repo.AccountTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.security.Identity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"RoleRepositoryImplIT"})
public class RoleRepositoryImplIT extends FlywayIntegrationTests {

    @Autowired
    private RoleRepository roleRepository;
    @Autowired
    private AccountTestFactory accountTestFactory;
    @Autowired
    private AccountRepository accountRepository;

    // Slot 0 and slot 1 hold the ids of the two roles from testInsert; testUpdate changes slot 0
    // and the delete tests remove both.
    private Long[] newRoleIds = new Long[2];

    @Test
    public void testGetById() throws Exception{
        Role role = roleRepository.getById(1L);
        Assert.assertEquals(role.getId(), new Long(1L));
    }

    // Replaces role 1's permission codes with a single code and checks that update saves the whole
    // set, not just additions.
    @Test
    public void testSavePermissions() throws Exception{
        Role role = roleRepository.getById(1L);
        Set<String> newPermCodes = new HashSet<>();
        newPermCodes.add("test:menu");
        role.setPermCodes(newPermCodes);
        roleRepository.update(role);

        Role newRole = roleRepository.getById(1L);
        Assert.assertEquals(newRole.getPermCodes().size(), 1);
        
        // The set is copied to a list only to reach its single element; with one element, set
        // order does not matter.
        Assert.assertEquals(new ArrayList<>(newRole.getPermCodes()).get(0), "test:menu");
    }

    @Test
    public void testInsert() throws Exception{
        Role newRole = new Role();
        newRole.setIdentity(Identity.STUDENT);
        newRole.setNameZh("学生1");
        newRole.setNameEn("student1");
        newRole.getPermCodes().add("student:menu");
        newRole.getPermCodes().add("student:button");

        // insert returns the affected count; the two calls are summed and expected to total 2, and
        // each role's id is read from the object afterwards.
        int result = roleRepository.insert(newRole);
        newRoleIds[0] = newRole.getId();

        Role newRole2 = new Role();
        newRole2.setIdentity(Identity.STUDENT);
        newRole2.setNameZh("学生2");
        newRole2.setNameEn("student2");
        newRole2.getPermCodes().add("student:menu");
        newRole2.getPermCodes().add("student:button");

        result += roleRepository.insert(newRole2);
        newRoleIds[1] = newRole2.getId();
        Assert.assertEquals(result, 2);
    }

    @Test(dependsOnMethods = "testInsert")
    public void testUpdate() throws Exception{
        Role role = roleRepository.getById(newRoleIds[0]);

        role.setNameZh("学生3");
        role.setNameEn("student3");
        // Clearing the set and updating must remove all stored permission codes, checked by the
        // size of 0 after reloading.
        role.getPermCodes().clear();

        roleRepository.update(role);

        Role updatedRole = roleRepository.getById(newRoleIds[0]);
        Assert.assertEquals(updatedRole.getNameEn(), "student3");
        Assert.assertEquals(updatedRole.getNameZh(), "学生3");
        Assert.assertEquals(updatedRole.getPermCodes().size(), 0);
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDeleteById() throws Exception{
        int result = roleRepository.deleteById(newRoleIds[0]);

        Assert.assertEquals(result, 1);

        Assert.assertNull(roleRepository.getById(newRoleIds[0]));
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDeleteByIds() throws Exception{
        int result = roleRepository.deleteByIds(newRoleIds);

        // The expected count of 1 holds only when testDeleteById has already removed the first id,
        // leaving just the second role to delete.
        Assert.assertEquals(result, 1);

        Assert.assertNull(roleRepository.getById(newRoleIds[0]));

        Assert.assertNull(roleRepository.getById(newRoleIds[1]));
    }

    @Test(dependsOnMethods = "testDeleteByIds")
    public void testAdvanceQuery1() throws Exception{
        Account account = accountTestFactory.newRandomAndInsert();

        RoleQueryCommand queryCommand = new RoleQueryCommand();

        queryCommand.setAdminAccount(account);

        List<Role> roles = roleRepository.advanceQuery(queryCommand);

        Assert.assertEquals(roles.size(), 0);
    }

    @Test(dependsOnMethods = "testDeleteByIds")
    public void testAdvanceQuery2() throws Exception{
        Account rootAccount = accountRepository.getById(1L);

        RoleQueryCommand queryCommand = new RoleQueryCommand();
        // With the page set to null, the root account's query result is compared with getAll both
        // ways, so the two must contain the same roles.
        queryCommand.setQueryPage__(null);
        queryCommand.setAdminAccount(rootAccount);
        List<Role> roles = roleRepository.advanceQuery(queryCommand);
        List<Role> allRoles = roleRepository.getAll();

        Assert.assertTrue(roles.containsAll(allRoles));
        Assert.assertTrue(allRoles.containsAll(roles));
    }

    @Test(dependsOnMethods = "testDeleteByIds")
    public void testChangeBizType(){
        Role newRole = new Role();
        newRole.setIdentity(Identity.STUDENT);
        newRole.setNameZh("学生2");
        newRole.setNameEn("student2");
        newRole.getPermCodes().add("student2:menu");
        newRole.getPermCodes().add("student2:button");

        roleRepository.insert(newRole);

        Role dbRole = roleRepository.getById(newRole.getId());
        dbRole.setBizTypeAssoc(new BizTypeAssoc(1L));
        roleRepository.update(dbRole);
        // This check is on dbRole itself, before any reload, so update must also clear the
        // permission codes on the object passed in when the biz type changes.
        Assert.assertEquals(dbRole.getPermCodes().size(), 0);

        Role dbRole2 = roleRepository.getById(newRole.getId());
        Assert.assertEquals(dbRole2.getBizTypeAssoc(), new BizTypeAssoc(1L));
        Assert.assertEquals(dbRole2.getPermCodes().size(), 0);
    }

    @Test(dependsOnMethods = "testDeleteByIds")
    public void testChangeIdentity(){
        Role newRole = new Role();
        newRole.setIdentity(Identity.STUDENT);
        newRole.setNameZh("学生2222");
        newRole.setNameEn("student2");
        newRole.getPermCodes().add("student2:menu");
        newRole.getPermCodes().add("student2:button");

        roleRepository.insert(newRole);

        Role dbRole = roleRepository.getById(newRole.getId());
        dbRole.setIdentity(Identity.TEACHER);
        roleRepository.update(dbRole);
        Assert.assertEquals(dbRole.getPermCodes().size(), 0);

        Role dbRole2 = roleRepository.getById(newRole.getId());
        Assert.assertEquals(dbRole2.getIdentity(), Identity.TEACHER);
        Assert.assertEquals(dbRole2.getPermCodes().size(), 0);
    }
}
