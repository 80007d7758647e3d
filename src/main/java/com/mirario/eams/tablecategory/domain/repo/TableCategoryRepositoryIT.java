/*
 * Runs a TableCategory through save, read, update and delete against a Flyway-migrated database,
 * then calls the advanced query; TestNG's dependsOnMethods sets that order. The entity from each
 * write step is passed to the next through lastModel.
 */
package com.mirario.eams.tablecategory.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.tablecategory.domain.model.TableCategory;

import org.springframework.beans.factory.annotation.Autowired;
import org.testng.Assert;
import org.testng.annotations.Test;

@org.springframework.boot.test.context.SpringBootTest(classes = {
    FlywayIntegrationTestConfig.class,
})
@Test(groups = { "integration", "tableCategory" })
public class TableCategoryRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TableCategoryRepository tableCategoryRepository;

    @Autowired
    private TableCategoryTestFactory tableCategoryTestFactory;

    private TableCategory lastModel;

    @Test
    public void testSave() throws Exception {
        TableCategory model = tableCategoryTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        TableCategory byId = (TableCategory) tableCategoryRepository.getById(lastModel.getId());

        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getName(), lastModel.getName());
        // The factory never sets addTime, so this compares whatever the model holds after
        // saveOrUpdate with what the repository returns for the same id.
        Assert.assertEquals(byId.getAddTime(), lastModel.getAddTime());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        TableCategory byId = (TableCategory) tableCategoryRepository.getById(lastModel.getId());
        tableCategoryTestFactory.randomSetProperty(byId);

        byId.saveOrUpdate();
        this.lastModel = byId;

        // The factory changes only the name, so the name is the one property this update actually
        // exercises.
        testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        tableCategoryRepository.deleteById(lastModel.getId());
        TableCategory byId = (TableCategory) tableCategoryRepository.getById(lastModel.getId());
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = { "testDelete"})
    public void testAdvanceQuery(){
        TableCategoryQueryCmd queryCmd = new TableCategoryQueryCmd();
        // Nothing is asserted; with an empty query command the test passes unless the call throws.
        tableCategoryRepository.advanceQuery(queryCmd);
    }

}
