/*
 * Runs a save, get, update, delete and query sequence against DataFieldAuthorityRepository inside
 * a Spring Boot context built from FlywayIntegrationTestConfig. The methods are chained by
 * dependsOnMethods, so TestNG keeps this order and skips later steps once one fails. The row under
 * test passes from step to step through lastModel. Creating each model also inserts a data field
 * and an authority item through the factory, because both associations need existing ids.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration" , "dataFieldAuthority" })
public class DataFieldAuthorityRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private DataFieldAuthorityRepository dataFieldAuthorityRepository;

    @Autowired
    private DataFieldAuthorityTestFactory dataFieldAuthorityTestFactory;

    // Set by testSave and replaced by testUpdate; later steps read its id.
    private DataFieldAuthority lastModel;

    @Test
    public void testSave() throws Exception {
        DataFieldAuthority model = dataFieldAuthorityTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        DataFieldAuthority byId = dataFieldAuthorityRepository.getById(this.lastModel.getId());
        Assert.assertEquals(byId.getId(), this.lastModel.getId());
        // The associations are compared with equals, so the re-read row must carry the same
        // referenced ids that the factory set.
        Assert.assertEquals(byId.getDataFieldAssoc(), this.lastModel.getDataFieldAssoc());
        Assert.assertEquals(byId.getAuthorityItemAssoc(), this.lastModel.getAuthorityItemAssoc());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        DataFieldAuthority byId = dataFieldAuthorityRepository.getById(this.lastModel.getId());
        // Each call inserts a new data field and a new authority item, so the update moves both
        // associations to fresh records.
        dataFieldAuthorityTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        this.lastModel = byId;
        // Re-reads the row and checks that the new association ids were stored.
        this.testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        dataFieldAuthorityRepository.deleteById(this.lastModel.getId());
        DataFieldAuthority byId = dataFieldAuthorityRepository.getById(this.lastModel.getId());
        // After deletion, getById is expected to return null for the id.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        DataFieldAuthorityQueryCmd queryCmd = new DataFieldAuthorityQueryCmd();
        dataFieldAuthorityRepository.advanceQuery(queryCmd);
    }

}
