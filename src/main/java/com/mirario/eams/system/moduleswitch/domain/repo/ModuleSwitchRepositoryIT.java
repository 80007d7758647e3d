/*
 * Checks the module switch repository on a Flyway-migrated database, including the nested list of
 * account switches saved with each switch. testSave, testGet, testUpdate and testDelete pass one
 * record through the lastModel field in the order dependsOnMethods sets. The last two tests insert
 * fresh records and look them up by module, biz type and semester, once with both links set and
 * once with both null.
 */
package com.mirario.eams.system.moduleswitch.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "moduleSwitch"}, dependsOnGroups = {"BizTypeMapperIT", "PersonRepositoryIT"})
public class ModuleSwitchRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private ModuleSwitchRepository moduleSwitchRepository;
    @Autowired
    private ModuleSwitchTestFactory moduleSwitchTestFactory;

    // Holds the last saved record for the next test in the chain.
    private ModuleSwitch lastModel;

    @Test
    public void testSave() throws Exception {
        ModuleSwitch model = moduleSwitchTestFactory.newRandom();
        model.saveOrUpdate();

        lastModel = model;

    }

    @Test(dependsOnMethods = {"testSave"})
    public void testGet(){
        ModuleSwitch byId = moduleSwitchRepository.getById(lastModel.getId());
        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getModule(), lastModel.getModule());
        Assert.assertEquals(byId.getBizTypeAssoc(), lastModel.getBizTypeAssoc());
        Assert.assertEquals(byId.getSemesterAssoc(), lastModel.getSemesterAssoc());
        Assert.assertEquals(byId.getStartDateTime(), lastModel.getStartDateTime());
        Assert.assertEquals(byId.getEndDateTime(), lastModel.getEndDateTime());
        // The account switch lists are compared by size and containsAll, so their order is not
        // checked; the match rests on how ModuleAccountSwitch defines equality.
        Assert.assertEquals(byId.getAccountSwitchList().size(), lastModel.getAccountSwitchList().size());
        Assert.assertTrue(byId.getAccountSwitchList().containsAll(lastModel.getAccountSwitchList()));
    }

    @Test(dependsOnMethods = {"testGet"})
    public void testUpdate(){
        ModuleSwitch byId = moduleSwitchRepository.getById(lastModel.getId());
        // randomSetProperty appends three more account switches to the list loaded by getById
        // rather than replacing it. With 3 from testSave, the updated record holds 6, and testGet
        // below expects 6 back.
        moduleSwitchTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();

        lastModel = byId;

        testGet();
    }

    @Test(dependsOnMethods = {"testUpdate"})
    public void testDelete(){
        moduleSwitchRepository.deleteById(lastModel.getId());
        ModuleSwitch byId = moduleSwitchRepository.getById(lastModel.getId());
        // After deletion, getById must return null.
        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = {"testDelete"})
    public void testGetModuleSwitch(){
        // Unlike the earlier tests, this record is saved by the factory and found by its module,
        // biz type and semester, not by id.
        ModuleSwitch moduleSwitch1 = moduleSwitchTestFactory.newRandomAndInsert();
        ModuleSwitch moduleSwitch2 = moduleSwitchRepository.getModuleSwitch(
                moduleSwitch1.getModule(), moduleSwitch1.getBizTypeAssoc(), moduleSwitch1.getSemesterAssoc());

        Assert.assertEquals(moduleSwitch2.getModule(), moduleSwitch1.getModule());
        Assert.assertEquals(moduleSwitch2.getBizTypeAssoc(), moduleSwitch1.getBizTypeAssoc());
        Assert.assertEquals(moduleSwitch2.getSemesterAssoc(), moduleSwitch1.getSemesterAssoc());
        Assert.assertEquals(moduleSwitch2.getStartDateTime(), moduleSwitch1.getStartDateTime());
        Assert.assertEquals(moduleSwitch2.getEndDateTime(), moduleSwitch1.getEndDateTime());
        // The id match shows the lookup found the row just inserted; the random module keeps other
        // rows from matching.
        Assert.assertEquals(moduleSwitch2.getId(), moduleSwitch1.getId());
        Assert.assertEquals(moduleSwitch2.getAccountSwitchList().size(), moduleSwitch1.getAccountSwitchList().size());
        Assert.assertTrue(moduleSwitch2.getAccountSwitchList().containsAll(moduleSwitch1.getAccountSwitchList()));
    }

    @Test(dependsOnMethods = {"testGetModuleSwitch"})
    public void testGetModuleSwitch2(){
        ModuleSwitch moduleSwitch1 = moduleSwitchTestFactory.newRandom();
        // Both links are cleared before saving, so getModuleSwitch must match a switch with no biz
        // type and no semester.
        moduleSwitch1.setBizTypeAssoc(null);
        moduleSwitch1.setSemesterAssoc(null);
        moduleSwitch1.saveOrUpdate();

        ModuleSwitch moduleSwitch2 = moduleSwitchRepository.getModuleSwitch(
            moduleSwitch1.getModule(), moduleSwitch1.getBizTypeAssoc(), moduleSwitch1.getSemesterAssoc());

        Assert.assertEquals(moduleSwitch2.getModule(), moduleSwitch1.getModule());
        Assert.assertEquals(moduleSwitch2.getBizTypeAssoc(), moduleSwitch1.getBizTypeAssoc());
        Assert.assertEquals(moduleSwitch2.getSemesterAssoc(), moduleSwitch1.getSemesterAssoc());
        Assert.assertEquals(moduleSwitch2.getStartDateTime(), moduleSwitch1.getStartDateTime());
        Assert.assertEquals(moduleSwitch2.getEndDateTime(), moduleSwitch1.getEndDateTime());
        Assert.assertEquals(moduleSwitch2.getId(), moduleSwitch1.getId());
        Assert.assertEquals(moduleSwitch2.getAccountSwitchList().size(), moduleSwitch1.getAccountSwitchList().size());
        Assert.assertTrue(moduleSwitch2.getAccountSwitchList().containsAll(moduleSwitch1.getAccountSwitchList()));
    }

}
