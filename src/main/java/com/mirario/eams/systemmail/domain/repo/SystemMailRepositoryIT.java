/*
 * Integration tests that run a system mail record through its repository life cycle against a
 * Flyway-prepared database: save, read back, update, delete, then query. TestNG's dependsOnMethods
 * fixes that order, and the lastModel field carries the saved entity from one test to the next.
 * Each step therefore relies on the one before it having passed.
 */
package com.mirario.eams.systemmail.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.systemmail.domain.model.SystemMail;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@Test(groups = {"integration", "systemMail"})
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class SystemMailRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private SystemMailRepository systemMailRepository;
    @Autowired
    private SystemMailTestFactory systemMailTestFactory;

    // Set by testSave and replaced by testUpdate; the later tests read its id, so the field is
    // only valid once the dependency chain has run up to that point.
    private SystemMail lastModel;

    @Test
    public void testSave() throws Exception {

        SystemMail model = systemMailTestFactory.newRandom();
        // Persistence goes through the model's own saveOrUpdate rather than the repository,
        // because the factory builds the model with repository.newModel().
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {

        // Re-reads from the database, so each equality below checks a column or letter part that
        // made the round trip, not the object held in memory.
        SystemMail byId = systemMailRepository.getById(lastModel.getId());

        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getBizTypeAssoc(), lastModel.getBizTypeAssoc());
        Assert.assertEquals(byId.getModule(), lastModel.getModule());
        Assert.assertEquals(byId.getFrom(), lastModel.getFrom());
        Assert.assertEquals(byId.getFromPersonal(), lastModel.getFromPersonal());
        Assert.assertEquals(byId.isSuccess(), lastModel.isSuccess());
        Assert.assertEquals(byId.getSendDateTime(), lastModel.getSendDateTime());
        Assert.assertEquals(byId.getExceptionMessage(), lastModel.getExceptionMessage());
        Assert.assertEquals(byId.getStackTrace(), lastModel.getStackTrace());

        Assert.assertEquals(byId.getLetter().getReplyTo(), lastModel.getLetter().getReplyTo());
        Assert.assertEquals(byId.getLetter().getTo(), lastModel.getLetter().getTo());
        Assert.assertEquals(byId.getLetter().getCc(), lastModel.getLetter().getCc());
        Assert.assertEquals(byId.getLetter().getBcc(), lastModel.getLetter().getBcc());
        Assert.assertEquals(byId.getLetter().getSubject(), lastModel.getLetter().getSubject());
        Assert.assertEquals(byId.getLetter().getText(), lastModel.getLetter().getText());
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {

        SystemMail byId = systemMailRepository.getById(lastModel.getId());

        // Overwrites every field with new random values, including a fresh biz type link, so the
        // update touches all persisted columns.
        systemMailTestFactory.randomSetProperty(byId);

        byId.saveOrUpdate();
        lastModel = byId;

        // Reuses the read-back checks against the updated model instead of repeating them.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {

        systemMailRepository.deleteById(lastModel.getId());

        SystemMail byId = systemMailRepository.getById(lastModel.getId());

        // getById is expected to return null, not throw, for an id that no longer exists.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {

        SystemMailQueryCmd queryCmd = new SystemMailQueryCmd();

        // Runs with an empty query command and asserts nothing, so it only fails if the query
        // itself throws.
        systemMailRepository.advanceQuery(queryCmd);
    }
}
