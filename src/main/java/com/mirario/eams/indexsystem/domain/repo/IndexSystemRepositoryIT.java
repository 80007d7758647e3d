/*
 * Integration test that walks one IndexSystem through save, reload, update, delete and an
 * unfiltered advanced query against the database. dependsOnMethods chains the tests in that order,
 * so TestNG skips the later ones if an earlier one fails. The tests share the model through
 * lastModel, which the save and update steps overwrite.
 */
package com.mirario.eams.indexsystem.domain.repo;

import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * IndexSystem IT case
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration" , "indexSystem"})
public class IndexSystemRepositoryIT extends FlywayIntegrationTests {
    @Autowired
    private IndexSystemRepository indexSystemRepository;
    @Autowired
    private IndexSystemTestFactory indexSystemTestFactory;

    // TestNG runs all methods of this class on one instance, so this value carries over from each
    // chained test to the next.
    private IndexSystem lastModel;


    @Test
    public void testSave() throws Exception {
        IndexSystem model = indexSystemTestFactory.newRandom();

        model.saveOrUpdate();
        // Kept so testGet can reload the saved row by its id.
        lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        IndexSystem lastFound = indexSystemRepository.getById(lastModel.getId());

        Assert.assertEquals(lastFound.getId(), lastModel.getId());
        Assert.assertEquals(lastFound.getName(), lastModel.getName());
        Assert.assertEquals(lastFound.getViewName(), lastModel.getViewName());
        Assert.assertEquals(lastFound.getUpdateDate(), lastModel.getUpdateDate());
        Assert.assertEquals(lastFound.getCreateDate(), lastModel.getCreateDate());
        Assert.assertEquals(lastFound.getStepsNum(), lastModel.getStepsNum());
        Assert.assertEquals(lastFound.getStatus(), lastModel.getStatus());
        Assert.assertEquals(lastFound.getAccountAssoc(), lastModel.getAccountAssoc());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        IndexSystem lastFound = indexSystemRepository.getById(lastModel.getId());

        indexSystemTestFactory.randomSetProperty(lastFound);

        lastFound.saveOrUpdate();

        lastModel = lastFound;

        // Reuses the field-by-field comparison against the new random values, so it checks that
        // the update was stored and not just the first insert.
        testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        indexSystemRepository.deleteById(lastModel.getId());
        // Once the row is deleted, the repository should return null for the id rather than throw.
        IndexSystem itNull = indexSystemRepository.getById(lastModel.getId());
        Assert.assertNull(itNull);
    }

    @Test(dependsOnMethods = { "testDelete" })
    public void testAdvanceQuery() {
        IndexSystemQueryCmd query = new IndexSystemQueryCmd();

        // No filters are set and the result is not checked, so this passes as long as the query
        // runs without throwing.
        indexSystemRepository.advanceQuery(query);
    }
}
