/*
 * Integration test that takes one TeachingCoreReportParam row through save, read, update, delete
 * and query against the Flyway-prepared database. TestNG's dependsOnMethods fixes that order and
 * skips every later step once one fails. The steps share the lastModel field, which works because
 * TestNG runs all of a class's methods on one instance.
 */
package com.mirario.eams.corereportdata.domain.repo;

import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * TeachingCoreReportParamRepository integration with db test.
 *
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "teachingCoreReportParam"})
public class TeachingCoreReportParamRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TeachingCoreReportParamRepository teachingCoreReportParamRepository;

    @Autowired
    private TeachingCoreReportParamTestFactory teachingCoreReportParamTestFactory;

    // Model from the latest save or update. Every later test reads its id, so testSave must have
    // set it first.
    private TeachingCoreReportParam lastModel;

    @Test
    public void testSave() throws Exception {
        TeachingCoreReportParam model = teachingCoreReportParamTestFactory.newRandom();
        model.saveOrUpdate();

        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        TeachingCoreReportParam byId = teachingCoreReportParamRepository.getById(lastModel.getId());

        // Each field read back from the database must equal the value held in memory, which proves
        // the save or update wrote all four columns.
        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getModule(), lastModel.getModule());
        Assert.assertEquals(byId.getKey(), lastModel.getKey());
        Assert.assertEquals(byId.getVal(), lastModel.getVal());
            }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        TeachingCoreReportParam byId = teachingCoreReportParamRepository.getById(lastModel.getId());

        // Overwrites module, key and val on the loaded row so the update has changed values to
        // persist.
        teachingCoreReportParamTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        lastModel = byId;

        // Reused as an assertion, now comparing the stored row with the updated model rather than
        // the first one.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        teachingCoreReportParamRepository.deleteById(lastModel.getId());

        TeachingCoreReportParam byId = teachingCoreReportParamRepository.getById(lastModel.getId());

        // getById returning null for the removed id shows the delete reached the database.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        TeachingCoreReportParamQueryCmd queryCmd = new TeachingCoreReportParamQueryCmd();

        // No assertion follows. The test passes as long as a query with a default command object
        // throws nothing.
        teachingCoreReportParamRepository.advanceQuery(queryCmd);
    }

}
