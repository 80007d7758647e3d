/*
 * Integration tests for the audit step account repository on a Flyway-prepared database, chained
 * by dependsOnMethods: save, read, update, batch insert, delete, then a default advanced query.
 * lastModel carries the saved entity from test to test, so the tests pass only in that order. Each
 * step account is checked field by field against what was written.
 */
package com.mirario.eams.reletionshipstepaccount.domain.repo;

import com.mirario.eams.auditstepmanager.domain.model.AuditStepManagerAssoc;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccount;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "reletionshipstepaccount" })
public class ReletionshipStepAccountRepositoryIT extends FlywayIntegrationTests {

    @Autowired private ReletionshipStepAccountRepository reletionshipStepAccountRepository;

    // Saved by testSave, replaced by testUpdate and deleted by testDelete.
    private ReletionshipStepAccount lastModel;

    // Sets random step, account and department ids from 1 to 10_000 and a random isedit; the id is
    // left to the repository.
    private void randomSetProperty(ReletionshipStepAccount model) {
        model.setAuditStepManagerAssoc(new AuditStepManagerAssoc(RandomGenerator.nextLong(1L, 10_000L)));
        model.setAccountAssoc(new AccountAssoc(RandomGenerator.nextLong(1L, 10_000L)));
        model.setDepartmentAssoc(new DepartmentAssoc(RandomGenerator.nextLong(1L, 10_000L)));
        model.setIsedit(RandomGenerator.nextBoolean());
    }

    private void assertSame(ReletionshipStepAccount model, ReletionshipStepAccount expected) {
        Assert.assertEquals(model.getId(), expected.getId());
        Assert.assertEquals(model.getAuditStepManagerAssoc(), expected.getAuditStepManagerAssoc());
        Assert.assertEquals(model.getAccountAssoc(), expected.getAccountAssoc());
        Assert.assertEquals(model.getDepartmentAssoc(), expected.getDepartmentAssoc());
        Assert.assertEquals(model.getIsedit(), expected.getIsedit());
    }

    @Test
    public void testSave() {
        ReletionshipStepAccount model = reletionshipStepAccountRepository.newModel();
        randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        // Checks the row read by id, its presence in the full list, and a positive count for its
        // account.
        assertSame(reletionshipStepAccountRepository.getById(lastModel.getId()), lastModel);
        Assert.assertTrue(reletionshipStepAccountRepository.findAll(Collections.emptyMap()).contains(lastModel));
        Assert.assertTrue(reletionshipStepAccountRepository.getByAccountId(lastModel.getAccountAssoc()) > 0);
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        // Reloads, changes every field and saves, then reruns testGet so that the count check uses
        // the new account.
        ReletionshipStepAccount model = reletionshipStepAccountRepository.getById(lastModel.getId());
        randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
        testGet();
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testInsertBatch() {
        // One account for both models, drawn from 10_000 to 20_000, outside randomSetProperty's
        // range, so the expected count of 2 covers just these rows.
        AccountAssoc accountAssoc = new AccountAssoc(RandomGenerator.nextLong(10_000L, 20_000L));
        // Built with new and left without ids: insertBatch takes the ids and writes them into
        // these objects, which the lines below read.
        ReletionshipStepAccountModel first = new ReletionshipStepAccountModel();
        ReletionshipStepAccountModel second = new ReletionshipStepAccountModel();
        for (ReletionshipStepAccountModel model : Arrays.asList(first, second)) {
            randomSetProperty(model);
            model.setAccountAssoc(accountAssoc);
        }
        reletionshipStepAccountRepository.insertBatch(Arrays.asList(first, second));
        Assert.assertEquals(reletionshipStepAccountRepository.getByAccountId(accountAssoc), 2);
        // The assertions below expect getByAssocs to return rows in the order of the given links.
        List<ReletionshipStepAccount> read = reletionshipStepAccountRepository.getByAssocs(Arrays.asList(
                new ReletionshipStepAccountAssoc(first.getId()), new ReletionshipStepAccountAssoc(second.getId())));
        assertSame(read.get(0), first);
        assertSame(read.get(1), second);
        // Removes the batch rows so later tests see only lastModel.
        reletionshipStepAccountRepository.deleteByIds(new Long[]{first.getId(), second.getId()});
    }

    @Test(dependsOnMethods = "testInsertBatch")
    public void testDelete() {
        reletionshipStepAccountRepository.deleteById(lastModel.getId());
        Assert.assertNull(reletionshipStepAccountRepository.getById(lastModel.getId()));
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        // Only checks that a default command runs.
        reletionshipStepAccountRepository.advanceQuery(new ReletionshipStepAccountQueryCmd());
    }
}
