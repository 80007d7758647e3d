/*
 * Runs the module email address repository through a TestNG chain against a Flyway-migrated
 * database: it saves a random record, reads it back by id, changes and re-saves it, deletes it,
 * then runs a query. The lastModel field carries the record from one test to the next, so each
 * test reads what the one before it stored there.
 */
package com.mirario.eams.system.moduleemailaddress.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddress;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "moduleEmailAddress"}, dependsOnGroups = {"BizTypeRepositoryIT"})
public class ModuleEmailAddressRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private ModuleEmailAddressRepository moduleEmailAddressRepository;
    @Autowired
    private ModuleEmailAddressTestFactory moduleEmailAddressTestFactory;

    // Shared by the test methods of the one instance; holds the record most recently saved or
    // updated.
    private ModuleEmailAddress lastModel;

    @Test
    public void testSave() throws Exception {
        ModuleEmailAddress model = moduleEmailAddressTestFactory.newRandom();
        model.saveOrUpdate();

        lastModel = model;

    }

    @Test(dependsOnMethods = {"testSave"})
    public void testGet(){
        // Every field of the stored record is compared with the in-memory one, so a field the
        // repository does not write or map back shows up here.
        ModuleEmailAddress byId = moduleEmailAddressRepository.getById(lastModel.getId());
        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getBizTypeAssoc(), lastModel.getBizTypeAssoc());
        Assert.assertEquals(byId.getModule(), lastModel.getModule());
        Assert.assertEquals(byId.getType(), lastModel.getType());
        Assert.assertEquals(byId.getData(), lastModel.getData());
        Assert.assertEquals(byId.getEmail(), lastModel.getEmail());
    }

    @Test(dependsOnMethods = {"testGet"})
    public void testUpdate(){
        ModuleEmailAddress byId = moduleEmailAddressRepository.getById(lastModel.getId());
        // Overwrites every field with fresh random values, including a newly inserted biz type, so
        // the re-read in testGet shows whether the update was written.
        moduleEmailAddressTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();

        lastModel = byId;

        // Calls testGet directly to repeat the field comparison against the updated record.
        testGet();
    }

    @Test(dependsOnMethods = {"testUpdate"})
    public void testDelete(){
        moduleEmailAddressRepository.deleteById(lastModel.getId());
        ModuleEmailAddress byId = moduleEmailAddressRepository.getById(lastModel.getId());
        // getById is expected to return null, not throw, for an id that no longer exists.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = {"testDelete"})
    public void testAdvanceQuery(){
        ModuleEmailAddressQueryCmd queryCmd = new ModuleEmailAddressQueryCmd();
        // An empty query command is passed, and nothing is asserted; the test passes as long as
        // the query runs without an exception.
        moduleEmailAddressRepository.advanceQuery(queryCmd);
    }

}
