/*
 * Runs an ordered TestNG integration sequence against TeachingCoreDataRepository in a Spring Boot
 * context built from FlywayIntegrationTestConfig. The four tests save a random entity, read it
 * back, change and reread it, and then delete it. dependsOnMethods fixes that order, and the
 * lastModel field passes the current entity along the chain. A failure in one step makes TestNG
 * skip the steps after it.
 */
package com.mirario.eams.teachingreport.coredata.domain.repo;

import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.repo.TeachingCoreDataRepository;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * TeachingCoreDataRepository Integration Test
 * <p>教学核心数据 存储服务集成测试
 *
 * @see TeachingCoreDataRepository
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "teachingCoreData"})
public class TeachingCoreDataRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TeachingCoreDataRepository teachingCoreDataRepository;

    @Autowired
    private TeachingCoreDataTestFactory teachingCoreDataTestFactory;

    // testSave assigns this and testUpdate overwrites it. The other tests read only its id, so
    // they depend on testSave having succeeded.
    private TeachingCoreData lastModel;

    @Test
    public void testSave() throws Exception {
        TeachingCoreData model = teachingCoreDataTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        TeachingCoreData model2 = teachingCoreDataRepository.getById(lastModel.getId());
        Assert.assertEquals(model2.getId(), lastModel.getId());
        Assert.assertEquals(model2.getCollectionTime(), lastModel.getCollectionTime());
        // assertEquals relies on IndexsAssoc's equals method here. Because the factory always
        // builds it from 1L, this field is identical before and after an update.
        Assert.assertEquals(model2.getIndexsAssoc(), lastModel.getIndexsAssoc());
        Assert.assertEquals(model2.getDataVal(), lastModel.getDataVal());
        Assert.assertEquals(model2.getType(), lastModel.getType());
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        TeachingCoreData model2 = teachingCoreDataRepository.getById(lastModel.getId());
        teachingCoreDataTestFactory.randomSetProperty(model2);
        model2.saveOrUpdate();
        lastModel = model2;
        // Repeats the comparison against the reloaded and modified model, so collection time,
        // dataVal and type must reflect the values from this update.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        teachingCoreDataRepository.deleteById(lastModel.getId());
        TeachingCoreData model2 = teachingCoreDataRepository.getById(lastModel.getId());
        // A null result is the only outcome that passes, so getById must return null for a removed
        // id.
        Assert.assertNull(model2);
    }

}
