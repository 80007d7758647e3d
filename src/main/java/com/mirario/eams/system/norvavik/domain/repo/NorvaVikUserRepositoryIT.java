/*
 * Exercises NorvaVikUserRepository against a database in a fixed TestNG chain: save, reload,
 * update, lookup by dog id, list all, delete, then an empty advanced query. Each step names the
 * one before it in dependsOnMethods, so a failure skips every later step. The lastModel field
 * carries the most recently saved user from one method to the next. The reload checks in testGet
 * are run again after each change.
 */
package com.mirario.eams.system.norvavik.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration","norvaVikUser"})
public class NorvaVikUserRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private NorvaVikUserRepository norvaVikUserRepository;

    @Autowired
    private NorvaVikUserTestFactory norvaVikUserTestFactory;

    // Written by testSave, testUpdate and testGetByDogId and read by every later step, so it stays
    // null until testSave has run.
    private NorvaVikUser lastModel;

    @Test
    public void testSave() throws Exception {
        NorvaVikUser model = norvaVikUserTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        NorvaVikUser model = norvaVikUserRepository.getById(lastModel.getId());
        Assert.assertEquals(model.getId(),lastModel.getId());
        Assert.assertEquals(model.getAccountAssoc(),lastModel.getAccountAssoc());
        Assert.assertEquals(model.getDogId(),lastModel.getDogId());
        Assert.assertEquals(model.getPermCodes(),lastModel.getPermCodes());
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        NorvaVikUser model = norvaVikUserRepository.getById(lastModel.getId());
        norvaVikUserTestFactory.randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
        // Reloads the row and checks it against the values just saved, so update and save share
        // one set of field checks.
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testGetByDogId(){
        NorvaVikUser model = norvaVikUserRepository.getByDogId(lastModel.getDogId());
        norvaVikUserTestFactory.randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
        testGet();
    }

    @Test( dependsOnMethods = "testGetByDogId")
    public void testGetAll(){
        List<NorvaVikUser> norvaVikUsers = norvaVikUserRepository.getAll();
        // Expects exactly one user, because the chain keeps updating the same user instead of
        // adding new ones; it passes only if no other users are stored.
        Assert.assertEquals(norvaVikUsers.size(),1);
    }

    @Test(dependsOnMethods = "testGetAll")
    public void testDelete() {
        norvaVikUserRepository.deleteById(lastModel.getId());
        // After deletion getById is expected to return null, not throw.
        NorvaVikUser model = norvaVikUserRepository.getById(lastModel.getId());
        Assert.assertNull(model);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery(){
        NorvaVikUserQueryCmd queryCmd = new NorvaVikUserQueryCmd();
        norvaVikUserRepository.advanceQuery(queryCmd);
    }
}
