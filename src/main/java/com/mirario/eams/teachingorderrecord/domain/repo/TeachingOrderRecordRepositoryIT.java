/*
 * Integration tests for the teaching order record repository, using the same ordered chain of
 * save, get, update, delete and query steps as the teaching order tests. TestNG's dependsOnMethods
 * fixes the order and skips the later steps once one fails, and lastModel passes the saved row
 * from step to step.
 */
package com.mirario.eams.teachingorderrecord.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = {FlywayIntegrationTestConfig.class})
@Test(groups = {"integration", "teachingOrderRecord"})
public class TeachingOrderRecordRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TeachingOrderRecordRepository teachingOrderRecordRepository;

    @Autowired
    private TeachingOrderRecordTestFactory teachingOrderRecordTestFactory;

    private TeachingOrderRecord lastModel;

    @Test
    public void testSave() throws Exception {
        TeachingOrderRecord model = teachingOrderRecordTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        // Compares the id, school year and batch of the stored row with the in-memory copy.
        TeachingOrderRecord model = teachingOrderRecordRepository.getById(lastModel.getId());
        Assert.assertEquals(model.getId(), lastModel.getId());
        Assert.assertEquals(model.getSchoolYear(), lastModel.getSchoolYear());
        Assert.assertEquals(model.getBatch(), lastModel.getBatch());
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        TeachingOrderRecord model = teachingOrderRecordRepository.getById(lastModel.getId());
        teachingOrderRecordTestFactory.randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
        // Runs testGet again so the values just saved are compared with a fresh read.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        teachingOrderRecordRepository.deleteById(lastModel.getId());
        TeachingOrderRecord model = teachingOrderRecordRepository.getById(lastModel.getId());
        // A null result here shows that the delete took effect.
        Assert.assertNull(model);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        TeachingOrderRecordQueryCmd queryCmd = new TeachingOrderRecordQueryCmd();
        // Uses a default command with no criteria set; the step passes as long as the query
        // returns without throwing.
        teachingOrderRecordRepository.advanceQuery(queryCmd);
    }

}
