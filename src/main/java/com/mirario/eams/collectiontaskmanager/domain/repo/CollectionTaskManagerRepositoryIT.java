/*
 * Runs one collection task through save, read, update, delete and query, in an order fixed by
 * dependsOnMethods, passing the entity between steps in lastModel. Every field gets a random value
 * before save and before update, so each check is a round trip, not a comparison with fixed data.
 * If a step fails, the steps after it are skipped.
 */
package com.mirario.eams.collectiontaskmanager.domain.repo;

import com.mirario.eams.auditstepmanager.domain.model.AuditStepManagerAssoc;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManager;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "collectiontaskmanager" })
public class CollectionTaskManagerRepositoryIT extends FlywayIntegrationTests {

    @Autowired private CollectionTaskManagerRepository collectionTaskManagerRepository;

    // Written by testSave and testUpdate and read by every later step; it is meaningful only under
    // the dependency chain.
    private CollectionTaskManager lastModel;

    private void randomSetProperty(CollectionTaskManager model) {
        model.setTaskName(RandomGenerator.randomStringAlphanumeric(10));
        // The date is 2019-01-01 moved forward by a random day count drawn from 0 to 3000.
        model.setCollectionTime(new LocalDate(2019, 1, 1).plusDays(RandomGenerator.nextInt(0, 3000)));
        model.setCustomAuditAssoc(new AuditStepManagerAssoc(RandomGenerator.nextLong(1L, 10_000L)));
    }

    @Test
    public void testSave() {
        CollectionTaskManager model = collectionTaskManagerRepository.newModel();
        randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        CollectionTaskManager model = collectionTaskManagerRepository.getById(lastModel.getId());
        Assert.assertEquals(model.getId(), lastModel.getId());
        Assert.assertEquals(model.getTaskName(), lastModel.getTaskName());
        Assert.assertEquals(model.getCollectionTime(), lastModel.getCollectionTime());
        Assert.assertEquals(model.getCustomAuditAssoc(), lastModel.getCustomAuditAssoc());
        // contains uses equals, so the model read by id must equal its entry in the full list.
        Assert.assertTrue(collectionTaskManagerRepository.getAllcollectionTaskManagers().contains(model));
        // The repository returns collection times as text, so the saved date is formatted as
        // yyyy-MM-dd before the lookup; a different pattern would never match.
        Assert.assertTrue(collectionTaskManagerRepository.getCollectionTime()
                .contains(lastModel.getCollectionTime().toString("yyyy-MM-dd")));
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        CollectionTaskManager model = collectionTaskManagerRepository.getById(lastModel.getId());
        randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
        // Reruns every read check against the values just written by the update.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        collectionTaskManagerRepository.deleteById(lastModel.getId());
        // After a delete, getById is expected to return null, not throw.
        Assert.assertNull(collectionTaskManagerRepository.getById(lastModel.getId()));
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        // There is no assertion; the step passes if a query with an empty command runs without an
        // exception.
        collectionTaskManagerRepository.advanceQuery(new CollectionTaskManagerQueryCmd());
    }
}
