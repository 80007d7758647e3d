/*
 * Runs an ordered TestNG integration sequence against WhitePaperReportRepository in a Spring Boot
 * context built from FlywayIntegrationTestConfig. A random report is saved, fetched and compared
 * field by field, then modified and compared again. After that it is deleted, and last an advanced
 * query runs with a default command. dependsOnMethods enforces this order, and lastModel is the
 * state shared along the chain, so a failed step causes TestNG to skip its dependents.
 */
package com.mirario.eams.whitereport.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * WhitePaperReportRepository Integration Test
 * <p>白皮书报表 存储服务集成测试
 *
 * @see WhitePaperReportRepository
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "whitePaperReport"})
public class WhitePaperReportRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private WhitePaperReportRepository whitePaperReportRepository;

    @Autowired
    private WhitePaperReportTestFactory whitePaperReportTestFactory;

    // testSave sets this and testUpdate replaces it. testGet, testUpdate and testDelete read its
    // id, so they assume an earlier successful save.
    private WhitePaperReport lastModel;

    @Test
    public void testSave() throws Exception {
        WhitePaperReport model = whitePaperReportTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        WhitePaperReport model2 = whitePaperReportRepository.getById(lastModel.getId());
        Assert.assertEquals(model2.getId(), lastModel.getId());
        Assert.assertEquals(model2.getCatalogue(), lastModel.getCatalogue());
        Assert.assertEquals(model2.getAttachment(), lastModel.getAttachment());
        // The two dates are compared as the values the factory set. Any change they undergo in
        // storage would fail these assertions.
        Assert.assertEquals(model2.getCreateDate(), lastModel.getCreateDate());
        Assert.assertEquals(model2.getUpdateDate(), lastModel.getUpdateDate());
        Assert.assertEquals(model2.getExt(), lastModel.getExt());
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        WhitePaperReport model2 = whitePaperReportRepository.getById(lastModel.getId());
        whitePaperReportTestFactory.randomSetProperty(model2);
        model2.saveOrUpdate();
        lastModel = model2;
        // Runs the same six comparisons against the updated model, which checks that the new
        // catalogue, attachment, dates and ext were persisted.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        whitePaperReportRepository.deleteById(lastModel.getId());
        WhitePaperReport model2 = whitePaperReportRepository.getById(lastModel.getId());
        // The test passes only when getById returns null for the deleted id.
        Assert.assertNull(model2);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        WhitePaperReportQueryCmd queryCmd = new WhitePaperReportQueryCmd();
        // The command is left unconfigured, so this checks only that an unfiltered advanced query
        // completes without an exception.
        whitePaperReportRepository.advanceQuery(queryCmd);
    }

}
