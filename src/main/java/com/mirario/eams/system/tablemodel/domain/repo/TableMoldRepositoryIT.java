/*
 * Integration test that walks one TableMold through save, read, update and delete against a
 * Flyway-managed database, then runs a query. TestNG's dependsOnMethods chains the five tests so
 * each runs only after the one before it passes. The field lastModel carries the entity between
 * them: testSave sets it, testGet reads it, testUpdate replaces it, and testDelete uses its id.
 */
package com.mirario.eams.system.tablemodel.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/** 表单模型仓库测试 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "tableMold"})
public class TableMoldRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TableMoldRepository tableMoldRepository;
    @Autowired
    private TableMoldTestFactory tableMoldTestFactory;

    // Shared by all test methods of this instance and null until testSave has run, which is why
    // every later test depends on testSave directly or through the chain.
    private TableMold lastModel;

    @Test
    public void testSave() throws Exception {
        TableMold model = tableMoldTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = {"testSave"})
    public void testGet() {
        TableMold actual = tableMoldRepository.getById(lastModel.getId());
        Assert.assertEquals(actual.getId(), lastModel.getId());
        Assert.assertEquals(actual.getCode(), lastModel.getCode());
        Assert.assertEquals(actual.getNameZh(), lastModel.getNameZh());
        Assert.assertEquals(actual.getNameEn(), lastModel.getNameEn());
        Assert.assertEquals(actual.isEnabled(), lastModel.isEnabled());
    }

    @Test(dependsOnMethods = {"testGet"})
    public void testUpdate() {
        TableMold actual = tableMoldRepository.getById(lastModel.getId());
        tableMoldTestFactory.randomSetProperty(actual);
        actual.saveOrUpdate();
        lastModel = actual;
        // Re-reads the row and compares it field by field with the updated lastModel, so the
        // update is checked as persisted and not only in memory.
        this.testGet();
    }

    @Test(dependsOnMethods = {"testUpdate"})
    public void testDelete() {
        tableMoldRepository.deleteById(lastModel.getId());
        // After deletion, getById is expected to return null for the missing id rather than throw.
        TableMold actual = tableMoldRepository.getById(lastModel.getId());
        Assert.assertNull(actual);
    }

    @Test(dependsOnMethods = {"testDelete"})
    public void testAdvanceQuery() {
        TableMoldQueryCmd queryCmd = new TableMoldQueryCmd();
        // There is no assertion, so the test passes as long as a query with an empty command runs
        // without throwing.
        tableMoldRepository.advanceQuery(queryCmd);
    }



}
