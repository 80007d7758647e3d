/*
 * Runs a DataField through save, read, update and delete against a Flyway-migrated database, then
 * calls the advanced query. TestNG's dependsOnMethods chains the tests in that order, so a failed
 * step makes TestNG skip the later ones. Each step passes the entity it last wrote to the next
 * through lastModel. Random values, and the rows the associations point to, come from
 * DataFieldTestFactory.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.testng.Assert;
import org.testng.annotations.Test;

@org.springframework.boot.test.context.SpringBootTest(classes = {
    FlywayIntegrationTestConfig.class,
})
@Test(groups = { "integration", "dataField" })
public class DataFieldRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private DataFieldRepository dataFieldRepository;

    @Autowired
    private DataFieldTestFactory dataFieldTestFactory;

    // Set by testSave and replaced by testUpdate. testGet and testDelete read its id, so they must
    // run after one of those.
    private DataField lastModel;

    @Test
    public void testSave() throws Exception {
        DataField model = dataFieldTestFactory.newRandom();
        model.saveOrUpdate();
        this.lastModel = model;
    }

    @Test(dependsOnMethods = { "testSave" })
    public void testGet() {
        // Reads the row back by the saved id and compares each property with equals, including the
        // three association objects.
        DataField byId = (DataField) dataFieldRepository.getById(lastModel.getId());

        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getBusinessFieldName(), lastModel.getBusinessFieldName());
        Assert.assertEquals(byId.getPhysicsFieldName(), lastModel.getPhysicsFieldName());
        Assert.assertEquals(byId.getRequire(), lastModel.getRequire());
        Assert.assertEquals(byId.getOrderNo(), lastModel.getOrderNo());
        Assert.assertEquals(byId.getDataType(), lastModel.getDataType());
        Assert.assertEquals(byId.getDataSize(), lastModel.getDataSize());
        Assert.assertEquals(byId.getDisplayMode(), lastModel.getDisplayMode());
        Assert.assertEquals(byId.getIsReport(), lastModel.getIsReport());
        Assert.assertEquals(byId.getIsHide(), lastModel.getIsHide());
        Assert.assertEquals(byId.getFieldType(), lastModel.getFieldType());
        Assert.assertEquals(byId.getDisplayWidth(), lastModel.getDisplayWidth());
        Assert.assertEquals(byId.getDataFieldAssoc(), lastModel.getDataFieldAssoc());
        Assert.assertEquals(byId.getDatawarehouseAssoc(), lastModel.getDatawarehouseAssoc());
        Assert.assertEquals(byId.getFormat(), lastModel.getFormat());
        Assert.assertEquals(byId.getEvaFieldLevelAssoc(), lastModel.getEvaFieldLevelAssoc());
    }

    @Test(dependsOnMethods = { "testGet" })
    public void testUpdate() {
        DataField byId = (DataField) dataFieldRepository.getById(lastModel.getId());
        dataFieldTestFactory.randomSetProperty(byId);

        byId.saveOrUpdate();
        this.lastModel = byId;

        // Reuses testGet's assertions on the updated model, so the update is checked for every
        // property, not only the ones that changed.
        testGet();
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        dataFieldRepository.deleteById(lastModel.getId());
        DataField byId = (DataField) dataFieldRepository.getById(lastModel.getId());
        // A deleted id must make getById return null; if it returned the old row the test would
        // fail.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = { "testDelete"})
    public void testAdvanceQuery(){
        DataFieldQueryCmd queryCmd = new DataFieldQueryCmd();
        // The command is empty and nothing is asserted, so the test passes as long as the query
        // does not throw.
        dataFieldRepository.advanceQuery(queryCmd);
    }

}
