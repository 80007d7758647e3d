/*
 * Integration test that takes one DataDisplayParent row through save, read, update, delete and a
 * default query on the Flyway-managed database. TestNG's dependsOnMethods chains the steps in that
 * order, and a failure skips the ones after it. All steps share lastModel on the one test
 * instance, so each works on the row the step before it saved.
 */
package com.mirario.eams.datadisplayparent.domain.repo;

import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * DataDisplayParentRepository integration with db test.
 *
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "dataDisplayParent"})
public class DataDisplayParentRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private DataDisplayParentRepository dataDisplayParentRepository;

    @Autowired
    private DataDisplayParentTestFactory dataDisplayParentTestFactory;

    // Set by testSave and replaced by testUpdate. Later steps take its id to load the stored row.
    private DataDisplayParent lastModel;

    @Test
    public void testSave() {
        DataDisplayParent model = dataDisplayParentTestFactory.newRandom();
        model.saveOrUpdate();

        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        DataDisplayParent byId = dataDisplayParentRepository.getById(lastModel.getId());

        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getName(), lastModel.getName());
        Assert.assertEquals(byId.getExt1(), lastModel.getExt1());
        // display is a boolean read through isDisplay, so the compared values are plain true or
        // false.
        Assert.assertEquals(byId.isDisplay(), lastModel.isDisplay());
            }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        DataDisplayParent byId = dataDisplayParentRepository.getById(lastModel.getId());

        // Name and ext1 get new random strings. The display flag may come out the same as before,
        // and the re-check passes either way.
        dataDisplayParentTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        lastModel = byId;

        // Compares the stored row with the updated model.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        dataDisplayParentRepository.deleteById(lastModel.getId());

        DataDisplayParent byId = dataDisplayParentRepository.getById(lastModel.getId());

        // A null result from getById after deleteById shows the row is removed.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        DataDisplayParentQueryCmd queryCmd = new DataDisplayParentQueryCmd();

        // The test passes as long as a query with a default command object throws nothing.
        dataDisplayParentRepository.advanceQuery(queryCmd);
    }

}
