/*
 * Runs the IndexCategoryDetail repository through save, load, update, delete and an empty advanced
 * query, in the order set by dependsOnMethods, with lastModel carrying the entity between steps.
 * Each detail links to an index category and an index that the factory saves first, so these tests
 * also write rows to those tables.
 */
package com.mirario.eams.indexcategorydetail.domain.repo;

import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "indexCategoryDetail"})
public class IndexCategoryDetailRepositoryIT
       extends FlywayIntegrationTests {

    @Autowired
    private IndexCategoryDetailRepository indexCategoryDetailRepository;
    @Autowired
    private IndexCategoryDetailTestFactory indexCategoryDetailTestFactory;

    private IndexCategoryDetail lastModel;

    @Test
    public void testSave() throws Exception {
        // Before this save, newRandom has already saved one category and, through the index
        // factory, four index rows, so both links point at existing ids.
        IndexCategoryDetail model = indexCategoryDetailTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        IndexCategoryDetail get = indexCategoryDetailRepository.getById(lastModel.getId());
        Assert.assertEquals(get.getId(), lastModel.getId());
        // The factory sets only params and the two links, and the links are compared as assoc
        // objects rather than as the loaded category or index.
        Assert.assertEquals(get.getParams(), lastModel.getParams());
        Assert.assertEquals(get.getIndexCategoryAssoc(), lastModel.getIndexCategoryAssoc());
        Assert.assertEquals(get.getIndexsAssoc(), lastModel.getIndexsAssoc());
    }
    
    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        IndexCategoryDetail get = indexCategoryDetailRepository.getById(lastModel.getId());
        // Replaces both links with newly saved rows; the category and index linked before are left
        // in place.
        indexCategoryDetailTestFactory.randomSetProperty(get);
        get.saveOrUpdate();
        lastModel = get;
        testGet();
    }
    
    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() {
        indexCategoryDetailRepository.deleteById(lastModel.getId());
        IndexCategoryDetail get = indexCategoryDetailRepository.getById(lastModel.getId());
        Assert.assertNull(get);
    }


    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        // With no criteria set, this only checks that the advanced query runs on this table
        // without an exception.
        IndexCategoryDetailQueryCmd queryCmd = new IndexCategoryDetailQueryCmd();
        indexCategoryDetailRepository.advanceQuery(queryCmd);
    }

}
