/*
 * Integration test against a Flyway-prepared database that takes one IndexWeighting record through
 * save, read, update and delete. TestNG dependsOnMethods fixes the run order as testSave, testGet,
 * testUpdate, testDelete and then testAdvanceQuery. The field lastModel carries the record from
 * one test to the next, so each later test needs the earlier ones to have passed in the same
 * instance.
 */
package com.mirario.eams.indexweighting.domain.repo;

import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration","indexWeighting"})
public class IndexWeightingRepositoryIT extends FlywayIntegrationTests{
    @Autowired
    private IndexWeightingRepository indexWeightingRepository;
    @Autowired
    private IndexWeightingTestFactory indexWeightingTestFactory;
    // Set by testSave and replaced by testUpdate, then read by testGet, testUpdate and testDelete
    // to find the record's id and expected values.
    private IndexWeighting lastModel;


    @Test
    public void testSave() throws Exception {
        IndexWeighting model = indexWeightingTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }


    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        // Checks every field the factory fills, so a column that is dropped or altered on the way
        // through storage fails here.
        IndexWeighting byId = indexWeightingRepository.getById(lastModel.getId());
        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getIndexAssoc(), lastModel.getIndexAssoc());
        Assert.assertEquals(byId.getDepartmentAssoc(), lastModel.getDepartmentAssoc());
        Assert.assertEquals(byId.getWeighting(), lastModel.getWeighting());
        Assert.assertEquals(byId.getSpecialValue(), lastModel.getSpecialValue());
        Assert.assertEquals(byId.getUpdateDate(), lastModel.getUpdateDate());
        Assert.assertEquals(byId.getCreateDate(), lastModel.getCreateDate());
    }


    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        IndexWeighting byId = indexWeightingRepository.getById(lastModel.getId());
        // Gives the loaded record new random values, which includes inserting new departments for
        // its associations.
        indexWeightingTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        lastModel = byId;
        // Runs the same field-by-field comparison, now against the updated record.
        testGet();
    }


    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        indexWeightingRepository.deleteById(lastModel.getId());
        // After deletion, getById is expected to return null rather than throw.
        IndexWeighting byId = indexWeightingRepository.getById(lastModel.getId());
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        IndexWeightingQueryCmd queryCmd = new IndexWeightingQueryCmd();
        // An empty query command with no assertions: the test passes as long as the call does not
        // throw.
        indexWeightingRepository.advanceQuery(queryCmd);
    }

}
