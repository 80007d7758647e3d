/*
 * Runs a save, get, update, delete and query sequence against TableMoldAuthorityRepository inside
 * a Spring Boot context built from FlywayIntegrationTestConfig. dependsOnMethods fixes that order
 * and makes TestNG skip the later steps after a failure. The row under test moves between steps
 * through lastModel. testGet checks the id and the table mold association, and testUpdate reuses
 * it after pointing the row at a newly inserted table mold.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration" , "tableMoldAuthority" })
public class TableMoldAuthorityRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TableMoldAuthorityRepository tableMoldAuthorityRepository;

    @Autowired
    private TableMoldAuthorityTestFactory tableMoldAuthorityTestFactory;

    // Set by testSave and replaced by testUpdate; the later steps read its id.
    private TableMoldAuthority lastModel;

    @Test
    public void testSave() throws Exception {
        TableMoldAuthority model = tableMoldAuthorityTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        TableMoldAuthority byId = tableMoldAuthorityRepository.getById(this.lastModel.getId());
        Assert.assertEquals(byId.getId(), this.lastModel.getId());
        // The association is compared with equals, so the stored table mold id must match the one
        // the factory set.
        Assert.assertEquals(byId.getTableMoldAssoc(), this.lastModel.getTableMoldAssoc());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        TableMoldAuthority byId = tableMoldAuthorityRepository.getById(this.lastModel.getId());
        // Inserts a new table mold and moves the association to its id.
        tableMoldAuthorityTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        this.lastModel = byId;
        // Re-reads the row so that the new association is checked against storage.
        this.testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        tableMoldAuthorityRepository.deleteById(this.lastModel.getId());
        TableMoldAuthority byId = tableMoldAuthorityRepository.getById(this.lastModel.getId());
        // Once deleted, the id is expected to make getById return null.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        TableMoldAuthorityQueryCmd queryCmd = new TableMoldAuthorityQueryCmd();
        tableMoldAuthorityRepository.advanceQuery(queryCmd);
    }

}
