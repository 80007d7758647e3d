/*
 * Exercises the module parameter repository, whose records are found by the triple of module, biz
 * type and key rather than by id. A record saved in testSave is carried in lastModel through
 * lookup and update. Later tests build their own records with a null biz type. They check that
 * saving a second model with an existing triple changes the value getParam returns, and that a
 * module-wide lookup returns only that module's parameters. TestNG's dependsOnMethods fixes this
 * order.
 */
package com.mirario.eams.system.moduleparam.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.moduleparam.domain.model.ModuleParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "moduleParam"}, dependsOnGroups = {"BizTypeMapperIT"})
public class ModuleParamRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private ModuleParamRepository moduleParamRepository;
    @Autowired
    private ModuleParamTestFactory moduleParamTestFactory;

    private ModuleParam lastModel;

    @Test
    public void testSave() throws Exception {
        ModuleParam model = moduleParamTestFactory.newRandom();
        model.saveOrUpdate();

        lastModel = model;
    }

    @Test(dependsOnMethods = {"testSave"})
    public void testGetParam(){
        // Looks up by module, biz type and key; no id is compared, since this lookup does not go
        // through the id.
        ModuleParam byId = moduleParamRepository.getParam(lastModel.getModule(),lastModel.getBizTypeAssoc(),lastModel.getKey());
        Assert.assertEquals(byId.getBizTypeAssoc(), lastModel.getBizTypeAssoc());
        Assert.assertEquals(byId.getModule(), lastModel.getModule());
        Assert.assertEquals(byId.getKey(), lastModel.getKey());
        Assert.assertEquals(byId.getValue(), lastModel.getValue());
    }


    @Test(dependsOnMethods = {"testGetParam"})
    public void testUpdate(){
        ModuleParam byId = moduleParamRepository.getParam(lastModel.getModule(),lastModel.getBizTypeAssoc(),lastModel.getKey());
        // A new random module and key are assigned, so the re-saved record no longer sits under
        // the triple it was read with.
        moduleParamTestFactory.randomSetProperty(byId);
        byId.saveOrUpdate();

        lastModel = byId;
    }

    @Test(dependsOnMethods = {"testUpdate"})
    public void testSaveOrUpdate(){
        ModuleParam moduleParam0 = moduleParamTestFactory.newRandom();
        // A null biz type is used here, so the lookup below is exercised with no biz type.
        moduleParam0.setBizTypeAssoc(null);
        moduleParam0.saveOrUpdate();

        // A separate new model with the same module, null biz type and key but a different value;
        // saving it must not leave the old value visible to getParam.
        ModuleParam moduleParam1 = moduleParamRepository.newModel();
        moduleParam1.setModule(moduleParam0.getModule());
        moduleParam1.setBizTypeAssoc(moduleParam0.getBizTypeAssoc());
        moduleParam1.setKey(moduleParam0.getKey());
        moduleParam1.setValue("another value");
        moduleParam1.saveOrUpdate();

        ModuleParam moduleParam2 = moduleParamRepository.getParam(moduleParam0.getModule(),moduleParam0.getBizTypeAssoc(),moduleParam0.getKey());
        Assert.assertEquals(moduleParam2.getBizTypeAssoc(), moduleParam0.getBizTypeAssoc());
        Assert.assertEquals(moduleParam2.getModule(), moduleParam0.getModule());
        Assert.assertEquals(moduleParam2.getKey(), moduleParam0.getKey());
        // The value must be the second model's, "another value", while module and key still match
        // the first model.
        Assert.assertEquals(moduleParam2.getValue(), moduleParam1.getValue());
    }

    @Test(dependsOnMethods = {"testSaveOrUpdate"})
    public void testGetParams(){
        // Two parameters share one random 10-digit module and a null biz type but have different
        // random keys; because the module is random, no earlier row shares it, so exactly 2 are
        // expected.
        ModuleParam moduleParam1 = moduleParamTestFactory.newRandom();
        moduleParam1.setBizTypeAssoc(null);
        moduleParam1.saveOrUpdate();

        ModuleParam moduleParam2 = moduleParamTestFactory.newRandom();
        moduleParam2.setModule(moduleParam1.getModule());
        moduleParam2.setBizTypeAssoc(moduleParam1.getBizTypeAssoc());
        moduleParam2.saveOrUpdate();

        List<ModuleParam> params = moduleParamRepository.getParams(moduleParam1.getModule(), moduleParam1.getBizTypeAssoc());
        Assert.assertEquals(2,params.size());
    }

}
