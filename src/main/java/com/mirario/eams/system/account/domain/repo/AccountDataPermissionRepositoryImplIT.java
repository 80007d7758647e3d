/*
 * Integration tests run as one ordered chain over the account data permission repository: save a
 * random permission, look it up, move it to another account, then replace its departments, reading
 * it back after each change. The lastModel field carries the saved model from test to test, so
 * each step relies on the one before through dependsOnMethods. The whole class waits for the
 * BizTypeMapperIT group to finish first.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentTestFactory;

import java.util.Collections;
import java.util.HashSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@Test(groups = {"accountDataPermissionRepository"}, dependsOnGroups = {"BizTypeMapperIT"})
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class AccountDataPermissionRepositoryImplIT extends FlywayIntegrationTests {

    @Autowired
    private AccountDataPermissionRepository accountDataPermissionRepository;
    @Autowired
    private AccountDataPermissionTestFactory accountDataPermissionTestFactory;
    @Autowired
    private AccountTestFactory accountTestFactory;
    @Autowired
    private DepartmentTestFactory departmentTestFactory;

    // Set by testSave and changed in place by the later tests; it stays null if testSave did not
    // run.
    private AccountDataPermission lastModel;

    @Test
    public void testSave() throws Exception {
        AccountDataPermission model = accountDataPermissionTestFactory.newRandom();
        accountDataPermissionRepository.save(model);
        lastModel = model;
    }

    @Test(dependsOnMethods = {"testSave"})
    public void testGetRoot() {
        AccountDataPermission byId = accountDataPermissionRepository.getDataPermission(lastModel.getAccountAssoc(),
            lastModel.getBizTypeAssoc(),
            lastModel.getForMenu());
        Assert.assertEquals(byId.getId(), Long.valueOf(0));
        Assert.assertEquals(byId.getAccountAssoc(), lastModel.getAccountAssoc());
        Assert.assertEquals(byId.getBizTypeAssoc(), lastModel.getBizTypeAssoc());
        Assert.assertEquals(byId.getForMenu(), "*");

        DepartmentPermission departmentPermission = byId.getDepartmentPermission();
        Assert.assertTrue(departmentPermission.isAllowAll());
        Assert.assertEquals(departmentPermission.getItems().size(), 0);
    }

    @Test(dependsOnMethods = {"testGetRoot"})
    public void testUpdate() {
        // After moving the permission to a newly inserted account, the lookup is expected to
        // return the stored row itself rather than the id 0 entry seen in testGetRoot.
        lastModel.setAccountAssoc(new AccountAssoc(this.accountTestFactory.newRandomAndInsert().getId()));
        accountDataPermissionRepository.update(lastModel);
        // Checks the update at once; testGetNotRoot also runs again later as its own test.
        testGetNotRoot();
    }

    @Test(dependsOnMethods = {"testUpdate"})
    public void testGetNotRoot() {
        AccountDataPermission byId = accountDataPermissionRepository.getDataPermission(lastModel.getAccountAssoc(),
            lastModel.getBizTypeAssoc(),
            lastModel.getForMenu());
        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getAccountAssoc(), lastModel.getAccountAssoc());
        Assert.assertEquals(byId.getBizTypeAssoc(), lastModel.getBizTypeAssoc());
        Assert.assertEquals(byId.getForMenu(), lastModel.getForMenu());
        // Compares whole department permissions, so both the department set and the flag must
        // match after the read.
        Assert.assertEquals(lastModel.getDepartmentPermission(), byId.getDepartmentPermission());
    }

    @Test(dependsOnMethods = {"testGetNotRoot"})
    public void testUpdateDepartments() {
        // The saved department is replaced by another, so only the new one stays granted.
        lastModel.setDepartmentPermission(new DepartmentPermission(new HashSet<>(Collections.singleton(
            new DepartmentAssoc(departmentTestFactory.newRandomAndInsert().getId()))), false));
        accountDataPermissionRepository.update(lastModel);
        testGetNotRoot();
    }

}
