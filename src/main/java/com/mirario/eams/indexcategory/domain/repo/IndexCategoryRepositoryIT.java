/*
 * Checks save, load, update and delete of IndexCategory through its repository in a Spring Boot
 * test context, then runs an advanced query with an empty command. TestNG's dependsOnMethods fixes
 * the order, and lastModel hands the saved entity from step to step, so a failed step causes the
 * later ones to be skipped.
 */
package com.mirario.eams.indexcategory.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "indexCategory"})
public class IndexCategoryRepositoryIT
       extends FlywayIntegrationTests {

    @Autowired
    private IndexCategoryRepository indexCategoryRepository;
    @Autowired
    private IndexCategoryTestFactory indexCategoryTestFactory;

    private IndexCategory lastModel;

    @Test
    public void testSave() throws Exception {
        IndexCategory model = indexCategoryTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        // Name and addTime are the only properties the factory sets, so comparing them along with
        // the id covers the whole model.
        IndexCategory get = indexCategoryRepository.getById(lastModel.getId());
        Assert.assertEquals(get.getId(), lastModel.getId());
        Assert.assertEquals(get.getName(), lastModel.getName());
        Assert.assertEquals(get.getAddTime(), lastModel.getAddTime());
    }
    
    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        IndexCategory get = indexCategoryRepository.getById(lastModel.getId());
        indexCategoryTestFactory.randomSetProperty(get);
        get.saveOrUpdate();
        lastModel = get;
        // Reuses testGet's checks; lastModel is reassigned just before, so they compare against
        // the changed values.
        testGet();
    }
    
    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        indexCategoryRepository.deleteById(lastModel.getId());
        IndexCategory get = indexCategoryRepository.getById(lastModel.getId());
        // Expects getById to return null, not throw, for an id that no longer exists.
        Assert.assertNull(get);
    }


    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        IndexCategoryQueryCmd queryCmd = new IndexCategoryQueryCmd();
        indexCategoryRepository.advanceQuery(queryCmd);
    }

}
