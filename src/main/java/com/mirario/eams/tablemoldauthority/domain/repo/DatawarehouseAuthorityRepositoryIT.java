/*
 * Runs a save, get, update, delete and query sequence against DatawarehouseAuthorityRepository
 * inside a Spring Boot context built from FlywayIntegrationTestConfig. dependsOnMethods chains the
 * methods so TestNG runs them in that order and skips the rest after a failure. lastModel carries
 * the row under test between steps. Each model the factory creates needs a data warehouse and an
 * authority item inserted first, so every save or update here also writes those records.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration" , "datawarehouseAuthority" })
public class DatawarehouseAuthorityRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private DatawarehouseAuthorityRepository datawarehouseAuthorityRepository;

    @Autowired
    private DatawarehouseAuthorityTestFactory datawarehouseAuthorityTestFactory;

    // Holds the model last written; testSave sets it, and testUpdate swaps in the re-read,
    // modified instance.
    private DatawarehouseAuthority lastModel;

    @Test
    public void testSave() throws Exception {
        DatawarehouseAuthority model = datawarehouseAuthorityTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        DatawarehouseAuthority byId = datawarehouseAuthorityRepository.getById(this.lastModel.getId());
        Assert.assertEquals(byId.getId(), this.lastModel.getId());
        // The association objects are compared with equals, so the re-read row must point at the
        // same data warehouse and authority item ids as the model.
        Assert.assertEquals(byId.getDatawarehouseAssoc(), this.lastModel.getDatawarehouseAssoc());
        Assert.assertEquals(byId.getAuthorityItemAssoc(), this.lastModel.getAuthorityItemAssoc());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        DatawarehouseAuthority byId = datawarehouseAuthorityRepository.getById(this.lastModel.getId());
        // Inserts a new data warehouse and a new authority item and points both associations at
        // them.
        datawarehouseAuthorityTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        this.lastModel = byId;
        // Re-runs the get checks to confirm that the changed association ids were stored.
        this.testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        datawarehouseAuthorityRepository.deleteById(this.lastModel.getId());
        DatawarehouseAuthority byId = datawarehouseAuthorityRepository.getById(this.lastModel.getId());
        // The deleted id is expected to make getById return null.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        DatawarehouseAuthorityQueryCmd queryCmd = new DatawarehouseAuthorityQueryCmd();
        datawarehouseAuthorityRepository.advanceQuery(queryCmd);
    }

}
