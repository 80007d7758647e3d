/*
 * Exercises the Proposal repository against a Flyway-prepared database in one ordered lifecycle: a
 * random Proposal is saved, read back and compared field by field, changed and saved again,
 * deleted, and finally a default advance query is run. TestNG's dependsOnMethods chain fixes the
 * order. The lastModel field carries the saved entity from one test to the next, so each step
 * works on the row the previous step left behind. Random values and the linked ProposalRecord come
 * from ProposalTestFactory.
 */
package com.mirario.eams.proposal.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.proposal.domain.model.Proposal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Repository层集成测试,验证CRUD与查询功能
 */
@SpringBootTest(classes = { FlywayIntegrationTestConfig.class })
@Test(groups = { "integration", "proposal" })
public class ProposalRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private ProposalRepository proposalRepository;

    @Autowired
    private ProposalTestFactory proposalTestFactory;

    // Entity written by the most recent save or update; testGet compares the stored copy against
    // it, so it must be set before testGet runs.
    private Proposal lastModel;

    @Test
    public void testSave() throws Exception {
        // newRandom fills the fields and inserts a linked ProposalRecord, but it does not call
        // saveOrUpdate on the Proposal itself.
        Proposal model = proposalTestFactory.newRandom();
        
        model.saveOrUpdate(); // create
        
        lastModel = model;
    }
    
    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        
        Proposal byId = proposalRepository.getById(lastModel.getId());
        
        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getOrders(), lastModel.getOrders());
        Assert.assertEquals(byId.getProposalRecordAssoc(), lastModel.getProposalRecordAssoc());
        Assert.assertEquals(byId.getDepartmentCode(), lastModel.getDepartmentCode());
        Assert.assertEquals(byId.getDepartmentName(), lastModel.getDepartmentName());
        Assert.assertEquals(byId.getTotalNum(), lastModel.getTotalNum());
        Assert.assertEquals(byId.getProposalNum(), lastModel.getProposalNum());
        Assert.assertEquals(byId.getUndergraduateNum(), lastModel.getUndergraduateNum());
        Assert.assertEquals(byId.getPostgraduateNum(), lastModel.getPostgraduateNum());
        Assert.assertEquals(byId.getNoResponseNum(), lastModel.getNoResponseNum());
        Assert.assertEquals(byId.getExt(), lastModel.getExt());
        
    }
    
    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        
        Proposal byId = proposalRepository.getById(lastModel.getId());
        
        proposalTestFactory.randomSetProperty(byId);
        
        byId.saveOrUpdate(); // update
        
        lastModel = byId;
        
        // Running the same assertions after the update checks that the stored row now holds the
        // new random values instead of the ones from testSave.
        testGet(); // reuse testGet
    }
    
    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        
        proposalRepository.deleteById(lastModel.getId());
        
        Proposal byId = proposalRepository.getById(lastModel.getId());
        
        // A deleted id is expected to read back as null rather than throw.
        Assert.assertNull(byId);
        
    }
    
    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        ProposalQueryCmd queryCmd = new ProposalQueryCmd();
        
        proposalRepository.advanceQuery(queryCmd);
        // TODO add Advance Query Test code
        
    }
    
}
