/*
 * Runs an ordered TestNG integration sequence against QuotasRepository inside a Spring Boot
 * context built from FlywayIntegrationTestConfig. A random Quotas is saved, read back, changed and
 * read again, then deleted, and finally an advanced query is issued with an empty command.
 * dependsOnMethods chains the five tests in that order, and the lastModel field carries the entity
 * from one test to the next. If an early step fails, TestNG skips every test that depends on it.
 */
package com.mirario.eams.quotas.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.quotas.domain.model.Quotas;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * QuotasRepository Integration Test
 * <p>指标 存储服务集成测试
 *
 * @see QuotasRepository
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "quotas"})
public class QuotasRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private QuotasRepository quotasRepository;

    @Autowired
    private QuotasTestFactory quotasTestFactory;

    // testSave sets this and testUpdate replaces it, while testGet, testUpdate and testDelete read
    // its id, so it stays null unless testSave has run first.
    private Quotas lastModel;

    @Test
    public void testSave() throws Exception {
        Quotas model = quotasTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        Quotas model2 = quotasRepository.getById(lastModel.getId());
        Assert.assertEquals(model2.getId(), lastModel.getId());
        Assert.assertEquals(model2.getCode(), lastModel.getCode());
        Assert.assertEquals(model2.getFormula(), lastModel.getFormula());
        Assert.assertEquals(model2.getType(), lastModel.getType());
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        Quotas model2 = quotasRepository.getById(lastModel.getId());
        quotasTestFactory.randomSetProperty(model2);
        model2.saveOrUpdate();
        lastModel = model2;
        // Reuses the field comparison against the updated model, so code, formula and type must
        // match the values just saved rather than the original ones.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        quotasRepository.deleteById(lastModel.getId());
        Quotas model2 = quotasRepository.getById(lastModel.getId());
        // This assertion passes only if getById returns null for a deleted id instead of throwing.
        Assert.assertNull(model2);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        QuotasQueryCmd queryCmd = new QuotasQueryCmd();
        // The command keeps its default state, and the test checks only that the query completes
        // without an exception.
        quotasRepository.advanceQuery(queryCmd);
    }

}
