/*
 * Exercises the Indexs repository in a Spring Boot test context: save a random model, read it
 * back, overwrite and resave it, delete it, then run an empty advanced query. dependsOnMethods
 * fixes that order, and lastModel carries the entity from one step to the next. If a step fails,
 * TestNG skips every later step.
 */
package com.mirario.eams.index.domain.repo;

import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "indexs"})
public class IndexsRepositoryIT
       extends FlywayIntegrationTests {

    @Autowired
    private IndexsRepository indexsRepository;
    @Autowired
    private IndexsTestFactory indexsTestFactory;

    // Set by testSave and testUpdate and read by the later steps; this works because TestNG runs
    // all of a class's test methods on one instance.
    private Indexs lastModel;

    @Test
    public void testSave() throws Exception {
        Indexs model = indexsTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        // Compares the id and every property the factory sets, so any field that is not stored, or
        // does not read back equal, fails here.
        Indexs get = indexsRepository.getById(lastModel.getId());
        Assert.assertEquals(get.getId(), lastModel.getId());
        Assert.assertEquals(get.getName(), lastModel.getName());
        Assert.assertEquals(get.getAccountAssoc(), lastModel.getAccountAssoc());
        Assert.assertEquals(get.getUpdateDate(), lastModel.getUpdateDate());
        Assert.assertEquals(get.getCreateDate(), lastModel.getCreateDate());
        Assert.assertEquals(get.getOrderNo(), lastModel.getOrderNo());
        Assert.assertEquals(get.getFormulaStr(), lastModel.getFormulaStr());
        Assert.assertEquals(get.getUndergraduateCore(), lastModel.getUndergraduateCore());
        Assert.assertEquals(get.getPostgraduateCore(), lastModel.getPostgraduateCore());
        Assert.assertEquals(get.getOrderBy(), lastModel.getOrderBy());
        Assert.assertEquals(get.getIndexsAssocs(), lastModel.getIndexsAssocs());
        Assert.assertEquals(get.getParentIndexsAssoc(), lastModel.getParentIndexsAssoc());

    }
    
    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        Indexs get = indexsRepository.getById(lastModel.getId());
        indexsTestFactory.randomSetProperty(get);
        get.saveOrUpdate();
        // Must be reassigned before the testGet call below, or its checks would compare against
        // the values from before the update.
        lastModel = get;
        testGet();
    }
    
    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        indexsRepository.deleteById(lastModel.getId());
        Indexs get = indexsRepository.getById(lastModel.getId());
        Assert.assertNull(get);
    }


    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        // The command is left unset, so the query runs with no criteria; this step passes as long
        // as the call does not throw.
        IndexsQueryCmd queryCmd = new IndexsQueryCmd();
        indexsRepository.advanceQuery(queryCmd);
    }

}
