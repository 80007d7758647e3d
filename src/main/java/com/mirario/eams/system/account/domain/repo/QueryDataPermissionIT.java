/*
 * Integration test of the data permission query mapper, calling it with two in-memory permissions
 * that differ only in the flag of an empty department permission.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.model.AccountDataPermissionModel;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;

import java.util.HashSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@Test(groups = {"queryDataPermissionMapper"})
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class QueryDataPermissionIT extends FlywayIntegrationTests {

    @Autowired
    private QueryDataPermissionMapper queryDataPermissionMapper;

    @Test
    public void testGetResult() throws Exception {
        // No account, biz type or menu is set; only the department permission is filled in.
        AccountDataPermission model = new AccountDataPermissionModel();
        model.setDepartmentPermission(new DepartmentPermission(
            new HashSet<>(), true));
        AccountDataPermission model2 = new AccountDataPermissionModel();
        model2.setDepartmentPermission(new DepartmentPermission(
            new HashSet<>(), false));

        Integer result = queryDataPermissionMapper.getResult(model);
        Integer result2 = queryDataPermissionMapper.getResult(model2);

        // With the flag true the query is expected to return 1, and with the flag false and no
        // departments it is expected to return null rather than 0.
        Assert.assertEquals(result, Integer.valueOf(1));
        Assert.assertNull(result2);
    }

}
