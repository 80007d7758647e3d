/*
 * Integration tests take a Holiday through save, read, update, delete and query, in an order
 * enforced by TestNG dependsOnMethods. The lastModel field carries the entity from one step to the
 * next. Saving goes through the model's own saveOrUpdate, while reads and deletes go through the
 * repository.
 */
package com.mirario.eams.system.holiday.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.holiday.domain.model.Holiday;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "holiday"})
public class HolidayRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private HolidayRepository holidayRepository;

    @Autowired
    private HolidayTestFactory holidayTestFactory;

    // Set by testSave and replaced by testUpdate; every later test reads its id.
    private Holiday lastModel;

    @Test
    public void testSave() throws Exception {
        Holiday model = holidayTestFactory.newRandom();

        // saveOrUpdate on a new model must insert the row and assign the id that testGet looks up.
        model.saveOrUpdate();

        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        Holiday byId = holidayRepository.getById(lastModel.getId());
        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getNameZh(), lastModel.getNameZh());
        Assert.assertEquals(byId.getNameEn(), lastModel.getNameEn());
        // The date must survive the round trip unchanged, so storage has to keep the full value
        // that getDate returns.
        Assert.assertEquals(byId.getDate(), lastModel.getDate());
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        Holiday byId = holidayRepository.getById(lastModel.getId());
        // Overwrites both names and the date with new random values, so the saved row differs from
        // the one testSave wrote.
        holidayTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();

        lastModel = byId;
        // Reused as the check after the update: it reloads the row and compares it with the
        // updated entity now held in lastModel.
        this.testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        holidayRepository.deleteById(lastModel.getId());
        Holiday byId = holidayRepository.getById(lastModel.getId());
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        HolidayQueryCmd queryCmd = new HolidayQueryCmd();

        // There is no assertion, so this passes as long as a default query command runs without
        // throwing after the earlier row has been deleted.
        holidayRepository.advanceQuery(queryCmd);
    }
}
