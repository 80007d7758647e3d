/*
 * Runs a create, read, update, delete and query sequence against TableCategoryInfoRepository
 * inside a Spring Boot context built from FlywayIntegrationTestConfig. The methods form one chain
 * through dependsOnMethods, so TestNG runs them in the order testSave, testGet, testUpdate,
 * testDelete, testAdvanceQuery, and skips the later ones once one fails. They share state through
 * lastModel, which each step reads to find the row written by the step before.
 */
package com.mirario.eams.tablecategoryinfo.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration" , "tableCategoryInfo" })
public class TableCategoryInfoRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TableCategoryInfoRepository tableCategoryInfoRepository;

    @Autowired
    private TableCategoryInfoTestFactory tableCategoryInfoTestFactory;

    // Set by testSave and replaced by testUpdate; testGet, testUpdate and testDelete all take
    // their id from it.
    private TableCategoryInfo lastModel;

    @Test
    public void testSave() throws Exception {
        TableCategoryInfo model = tableCategoryInfoTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        TableCategoryInfo byId = tableCategoryInfoRepository.getById(this.lastModel.getId());
        Assert.assertEquals(byId.getId(), this.lastModel.getId());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        TableCategoryInfo byId = tableCategoryInfoRepository.getById(this.lastModel.getId());
        tableCategoryInfoTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();
        this.lastModel = byId;
        // Re-reads the row by id and checks it against the updated instance.
        this.testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        tableCategoryInfoRepository.deleteById(this.lastModel.getId());
        TableCategoryInfo byId = tableCategoryInfoRepository.getById(this.lastModel.getId());
        // After deleteById, the test expects getById to return null for the missing id, not throw.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        TableCategoryInfoQueryCmd queryCmd = new TableCategoryInfoQueryCmd();
        tableCategoryInfoRepository.advanceQuery(queryCmd);
    }

}
