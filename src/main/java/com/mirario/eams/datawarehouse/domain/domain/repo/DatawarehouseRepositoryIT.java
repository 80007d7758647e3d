/*
 * Runs a Datawarehouse through save, read, update and delete against a Flyway-migrated database,
 * then calls the advanced query, in the order set by TestNG's dependsOnMethods. Each step passes
 * the entity it wrote to the next through lastModel, and a failed step makes TestNG skip the steps
 * after it.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.testng.Assert;
import org.testng.annotations.Test;

@org.springframework.boot.test.context.SpringBootTest(classes = {
    FlywayIntegrationTestConfig.class,
})
@Test(groups = { "integration", "datawarehouse" })
public class DatawarehouseRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private DatawarehouseRepository datawarehouseRepository;

    @Autowired
    private DatawarehouseTestFactory datawarehouseTestFactory;

    private Datawarehouse lastModel;

    @Test
    public void testSave() throws Exception {
        Datawarehouse model = datawarehouseTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        // Compares the stored row with the in-memory model, covering both associations and the
        // statistical time value.
        Datawarehouse byId = (Datawarehouse) datawarehouseRepository.getById(lastModel.getId());

        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getBusinessTableName(), lastModel.getBusinessTableName());
        Assert.assertEquals(byId.getPhysicsTableName(), lastModel.getPhysicsTableName());
        Assert.assertEquals(byId.getTableTypeAssoc(), lastModel.getTableTypeAssoc());
        Assert.assertEquals(byId.getStatisticalTime(), lastModel.getStatisticalTime());
        Assert.assertEquals(byId.getTableMoldAssoc(), lastModel.getTableMoldAssoc());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        Datawarehouse byId = (Datawarehouse) datawarehouseRepository.getById(lastModel.getId());
        datawarehouseTestFactory.randomSetProperty(byId);

        byId.saveOrUpdate();
        this.lastModel = byId;

        // Repeats the read checks on the updated model. Because randomSetProperty inserts new
        // table molds, the association comparisons now run against the ids of those new rows.
        testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        datawarehouseRepository.deleteById(lastModel.getId());
        Datawarehouse byId = (Datawarehouse) datawarehouseRepository.getById(lastModel.getId());
        // The delete only counts if getById then returns null instead of the old row.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = { "testDelete"})
    public void testAdvanceQuery(){
        DatawarehouseQueryCmd queryCmd = new DatawarehouseQueryCmd();
        // The command is empty and nothing is asserted, so the test fails only if the query
        // throws.
        datawarehouseRepository.advanceQuery(queryCmd);
    }

}
