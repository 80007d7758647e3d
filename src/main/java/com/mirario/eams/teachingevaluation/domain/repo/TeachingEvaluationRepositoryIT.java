/*
 * Verifies the TeachingEvaluation repository end to end on a Flyway-prepared database: a random
 * entity is saved, read back and compared field by field, re-randomized and saved again, deleted,
 * and then a default advance query is issued. TestNG runs the methods in the order set by
 * dependsOnMethods, and the lastModel field is the state they share, holding whichever entity was
 * written last. The test factory also inserts an EvaluationRecord on each randomization, so the
 * association under test refers to a stored row.
 */
package com.mirario.eams.teachingevaluation.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Repository层集成测试,验证CRUD与查询功能
 */
@SpringBootTest(classes = { FlywayIntegrationTestConfig.class })
@Test(groups = { "integration", "teachingEvaluation" })
public class TeachingEvaluationRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TeachingEvaluationRepository teachingEvaluationRepository;

    @Autowired
    private TeachingEvaluationTestFactory teachingEvaluationTestFactory;

    // Set by testSave and replaced by testUpdate; testGet, testUpdate and testDelete all take the
    // id from it.
    private TeachingEvaluation lastModel;

    @Test
    public void testSave() throws Exception {
        TeachingEvaluation model = teachingEvaluationTestFactory.newRandom();
        
        model.saveOrUpdate(); // create
        
        lastModel = model;
    }
    
    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        
        TeachingEvaluation byId = teachingEvaluationRepository.getById(lastModel.getId());
        
        Assert.assertEquals(byId.getId(), lastModel.getId());
        // Each getter pair goes through TestNG's assertEquals with the reloaded value first as the
        // actual value, so a mismatch reports the database value as actual; the association is
        // compared through its own equals.
        Assert.assertEquals(byId.getEvaluationRecordAssoc(), lastModel.getEvaluationRecordAssoc());
        Assert.assertEquals(byId.getXh(), lastModel.getXh());
        Assert.assertEquals(byId.getXybh(), lastModel.getXybh());
        Assert.assertEquals(byId.getXymc(), lastModel.getXymc());
        Assert.assertEquals(byId.getXlcc(), lastModel.getXlcc());
        Assert.assertEquals(byId.getScjsxm(), lastModel.getScjsxm());
        Assert.assertEquals(byId.getJsgh(), lastModel.getJsgh());
        Assert.assertEquals(byId.getKch(), lastModel.getKch());
        Assert.assertEquals(byId.getKcmc(), lastModel.getKcmc());
        Assert.assertEquals(byId.getKcsx(), lastModel.getKcsx());
        Assert.assertEquals(byId.getTksj(), lastModel.getTksj());
        Assert.assertEquals(byId.getTkjs(), lastModel.getTkjs());
        Assert.assertEquals(byId.getKpdf(), lastModel.getKpdf());
        Assert.assertEquals(byId.getKpdj(), lastModel.getKpdj());
        Assert.assertEquals(byId.getTklx(), lastModel.getTklx());
        Assert.assertEquals(byId.getTkrxm(), lastModel.getTkrxm());
        
    }
    
    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        
        TeachingEvaluation byId = teachingEvaluationRepository.getById(lastModel.getId());
        
        // randomSetProperty overwrites each field that testGet compares and links a freshly
        // inserted EvaluationRecord, so the update changes the association as well.
        teachingEvaluationTestFactory.randomSetProperty(byId);
        
        byId.saveOrUpdate(); // update
        
        lastModel = byId;
        
        testGet(); // reuse testGet
    }
    
    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        
        teachingEvaluationRepository.deleteById(lastModel.getId());
        
        TeachingEvaluation byId = teachingEvaluationRepository.getById(lastModel.getId());
        
        Assert.assertNull(byId);
        
    }
    
    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        TeachingEvaluationQueryCmd queryCmd = new TeachingEvaluationQueryCmd();
        
        teachingEvaluationRepository.advanceQuery(queryCmd);
        // TODO add Advance Query Test code
        
    }
    
}
