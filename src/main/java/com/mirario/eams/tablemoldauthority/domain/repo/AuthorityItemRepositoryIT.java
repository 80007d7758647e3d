/*
 * Runs a save, get, update, delete and query sequence against AuthorityItemRepository inside a
 * Spring Boot context built from FlywayIntegrationTestConfig. dependsOnMethods chains the methods
 * so TestNG runs them in that order and skips later steps after a failure. The lastModel field
 * carries the row under test from one step to the next. testGet compares the re-read row field by
 * field with the in-memory model, and testUpdate calls it again to confirm that the changed values
 * were stored.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration" , "authorityItem" })
public class AuthorityItemRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private AuthorityItemRepository authorityItemRepository;

    @Autowired
    private AuthorityItemTestFactory authorityItemTestFactory;

    // Holds the model last written; testSave sets it, and testUpdate swaps in the re-read,
    // modified instance.
    private AuthorityItem lastModel;

    @Test
    public void testSave() throws Exception {
        AuthorityItem model = authorityItemTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        AuthorityItem byId = authorityItemRepository.getById(this.lastModel.getId());
        Assert.assertEquals(byId.getId(), this.lastModel.getId());
        // The checks compare each persisted field with the in-memory model, so a field that is not
        // stored or is read back differently fails here.
        Assert.assertEquals(byId.getDepartmentIds(), this.lastModel.getDepartmentIds());
        Assert.assertEquals(byId.getInfoDepartmentIds(), this.lastModel.getInfoDepartmentIds());
        Assert.assertEquals(byId.getRoleIds(), this.lastModel.getRoleIds());
        Assert.assertEquals(byId.getIsFilter(), this.lastModel.getIsFilter());
        Assert.assertEquals(byId.getIsPrior(), this.lastModel.getIsPrior());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        AuthorityItem byId = authorityItemRepository.getById(this.lastModel.getId());
        // Redraws isFilter and isPrior on the fetched instance before it is saved back.
        authorityItemTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        this.lastModel = byId;
        // Repeats the get checks, now against the updated instance, to confirm that the update
        // reached storage.
        this.testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        authorityItemRepository.deleteById(this.lastModel.getId());
        AuthorityItem byId = authorityItemRepository.getById(this.lastModel.getId());
        // A deleted id is expected to make getById return null.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        AuthorityItemQueryCmd queryCmd = new AuthorityItemQueryCmd();
        authorityItemRepository.advanceQuery(queryCmd);
    }

}
