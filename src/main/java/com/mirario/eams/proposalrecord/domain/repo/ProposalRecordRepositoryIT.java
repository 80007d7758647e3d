/*
 * Runs the ProposalRecord repository through save, read, update, delete and a default advance
 * query against a Flyway-prepared database. The TestNG dependsOnMethods chain orders the steps,
 * and the lastModel field hands the current entity from each step to the next. A failure early in
 * the chain therefore causes TestNG to skip the later steps instead of running them against
 * missing data.
 */
package com.mirario.eams.proposalrecord.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Repository层集成测试,验证CRUD与查询功能
 */
@SpringBootTest(classes = { FlywayIntegrationTestConfig.class })
@Test(groups = { "integration", "proposalRecord" })
public class ProposalRecordRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private ProposalRecordRepository proposalRecordRepository;

    @Autowired
    private ProposalRecordTestFactory proposalRecordTestFactory;

    // Holds the entity from the last save or update; testGet, testUpdate and testDelete read its
    // id.
    private ProposalRecord lastModel;

    @Test
    public void testSave() throws Exception {
        ProposalRecord model = proposalRecordTestFactory.newRandom();
        
        model.saveOrUpdate(); // create
        
        lastModel = model;
    }
    
    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        
        ProposalRecord byId = proposalRecordRepository.getById(lastModel.getId());
        
        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getOrders(), lastModel.getOrders());
        Assert.assertEquals(byId.getYears(), lastModel.getYears());
        Assert.assertEquals(byId.getYearsMonth(), lastModel.getYearsMonth());
        Assert.assertEquals(byId.getAttachmentName(), lastModel.getAttachmentName());
        
    }
    
    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        
        ProposalRecord byId = proposalRecordRepository.getById(lastModel.getId());
        
        proposalRecordTestFactory.randomSetProperty(byId);
        
        byId.saveOrUpdate(); // update
        
        lastModel = byId;
        
        // testGet is called directly so the reloaded record is checked against the values just
        // written by randomSetProperty.
        testGet(); // reuse testGet
    }
    
    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        
        proposalRecordRepository.deleteById(lastModel.getId());
        
        ProposalRecord byId = proposalRecordRepository.getById(lastModel.getId());
        
        // Lookup of a deleted id must return null, not a stale copy.
        Assert.assertNull(byId);
        
    }
    
    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        ProposalRecordQueryCmd queryCmd = new ProposalRecordQueryCmd();
        
        proposalRecordRepository.advanceQuery(queryCmd);
        // TODO add Advance Query Test code
        
    }
    
}
