/*
 * Integration tests that take one randomly built teaching order through save, read-back, update
 * and delete against the repository, then run an empty advanced query. TestNG runs the methods as
 * one dependsOnMethods chain, so each step works on the row left by the step before it, and a
 * failure skips every later step. The lastModel field carries that row between methods; this works
 * because TestNG uses one instance of the class for all of its test methods.
 */
package com.mirario.eams.teachingorder.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = {FlywayIntegrationTestConfig.class})
@Test(groups = {"integration", "teachingOrder"})
public class TeachingOrderRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TeachingOrderRepository teachingOrderRepository;

    @Autowired
    private TeachingOrderTestFactory teachingOrderTestFactory;

    // Set by testSave and testUpdate, and read by each later step to find the row by its id.
    private TeachingOrder lastModel;

    @Test
    public void testSave() throws Exception {
        TeachingOrder model = teachingOrderTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        TeachingOrder model = teachingOrderRepository.getById(lastModel.getId());
        Assert.assertEquals(model.getId(), lastModel.getId());
        Assert.assertEquals(model.getTeachingOrderRecordAssoc(), lastModel.getTeachingOrderRecordAssoc());
        Assert.assertEquals(model.getOrderNumber(), lastModel.getOrderNumber());
        Assert.assertEquals(model.getDepartmentCode(), lastModel.getDepartmentCode());
        Assert.assertEquals(model.getDepartmentName(), lastModel.getDepartmentName());
        Assert.assertEquals(model.getStudentNumber(), lastModel.getStudentNumber());
        Assert.assertEquals(model.getRealNumber(), lastModel.getRealNumber());
        Assert.assertEquals(model.getLateNumber(), lastModel.getLateNumber());
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        // Reloads the stored row and overwrites every field with fresh random values, including a
        // link to a newly inserted record, before saving it again.
        TeachingOrder model = teachingOrderRepository.getById(lastModel.getId());
        teachingOrderTestFactory.randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
        // Calls testGet again to compare each field of the reloaded row with the values just
        // saved.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        teachingOrderRepository.deleteById(lastModel.getId());
        TeachingOrder model = teachingOrderRepository.getById(lastModel.getId());
        // After deleteById, the repository is expected to return null for the same id rather than
        // throw.
        Assert.assertNull(model);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        TeachingOrderQueryCmd queryCmd = new TeachingOrderQueryCmd();
        teachingOrderRepository.advanceQuery(queryCmd);
    }

}
