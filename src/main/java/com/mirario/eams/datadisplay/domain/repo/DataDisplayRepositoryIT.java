/*
 * Integration test that takes one DataDisplay record through save, read, update, delete and a
 * default query on the Flyway-managed database, in the order TestNG's dependsOnMethods fixes. The
 * tests share lastModel on the single class instance, so each step looks up the row that the step
 * before it saved. The factory inserts a parent row and an index row before the DataDisplay itself
 * is saved.
 */
package com.mirario.eams.datadisplay.domain.repo;

import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * DataDisplayRepository integration with db test.
 *
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "dataDisplay"})
public class DataDisplayRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private DataDisplayRepository dataDisplayRepository;

    @Autowired
    private DataDisplayTestFactory dataDisplayTestFactory;

    // Holds the last saved model; testSave sets it, and testUpdate replaces it with the updated
    // one.
    private DataDisplay lastModel;

    @Test
    public void testSave() throws Exception {
        DataDisplay model = dataDisplayTestFactory.newRandom();
        model.saveOrUpdate();

        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        DataDisplay byId = dataDisplayRepository.getById(lastModel.getId());

        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getType(), lastModel.getType());
        // assertEquals compares the assoc objects through their own equals, so these two checks
        // depend on how DataDisplayParentAssoc and IndexsAssoc define equality.
        Assert.assertEquals(byId.getParentDisplayAssoc(), lastModel.getParentDisplayAssoc());
        Assert.assertEquals(byId.getIndexsAssoc(), lastModel.getIndexsAssoc());
        Assert.assertEquals(byId.getChangeTrend(), lastModel.getChangeTrend());
        Assert.assertEquals(byId.getWarningValue(), lastModel.getWarningValue());
        Assert.assertEquals(byId.getOrders(), lastModel.getOrders());
        Assert.assertEquals(byId.getExt1(), lastModel.getExt1());
        Assert.assertEquals(byId.getExt2(), lastModel.getExt2());
        Assert.assertEquals(byId.getExt3(), lastModel.getExt3());
            }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        DataDisplay byId = dataDisplayRepository.getById(lastModel.getId());

        // Re-randomizing also inserts a new parent row and a new teaching core data row, so the
        // update points this record at newly created associated rows.
        dataDisplayTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        lastModel = byId;

        // Runs the field-by-field check again, this time against the updated model.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        dataDisplayRepository.deleteById(lastModel.getId());

        DataDisplay byId = dataDisplayRepository.getById(lastModel.getId());

        // A null lookup after deleteById shows the row is gone from the database.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        DataDisplayQueryCmd queryCmd = new DataDisplayQueryCmd();

        // This passes as long as advanceQuery with a default command object throws no exception.
        dataDisplayRepository.advanceQuery(queryCmd);
    }

}
