/*
 * Integration tests that run the relation repository against a Flyway-prepared database, in a
 * chain fixed by dependsOnMethods: save, read back through several queries, update, batch insert,
 * delete, then a bare advanced query. The fields lastModel and stepAccount carry state from one
 * test to the next, so the tests pass only in that order and within one instance. testSave first
 * stores an audit step account, because every relation built by randomSetProperty links to it.
 * testDelete removes the relation and then that step account.
 */
package com.mirario.eams.reletionshipdatawarehouse.domain.repo;

import com.mirario.eams.auditstepmanager.domain.model.AuditStepManagerAssoc;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouseModel;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccount;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;
import com.mirario.eams.reletionshipstepaccount.domain.repo.ReletionshipStepAccountRepository;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Arrays;
import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "reletionshipdatawarehouse" })
public class ReletionshipDatawarehouseRepositoryIT extends FlywayIntegrationTests {

    @Autowired private ReletionshipDatawarehouseRepository reletionshipDatawarehouseRepository;
    @Autowired private ReletionshipStepAccountRepository reletionshipStepAccountRepository;

    // The relation saved by testSave and replaced by testUpdate; later tests read it and delete it
    // by its id.
    private ReletionshipDatawarehouse lastModel;
    // Step account made in testSave; randomSetProperty links each relation to it by id, so it must
    // exist before that method runs.
    private ReletionshipStepAccount stepAccount;

    // Fills every field with random values: ids from nextLong ranges, priority from nextInt(0, 3),
    // and two data fields, one from the lower and one from the upper half of the range. The single
    // step-account link reads stepAccount, so calling this before testSave throws
    // NullPointerException.
    private void randomSetProperty(ReletionshipDatawarehouse model) {
        model.setCollectionTaskManagerAssoc(new CollectionTaskManagerAssoc(RandomGenerator.nextLong(1L, 10_000L)));
        model.setDatawarehouseAssoc(new DatawarehouseAssoc(RandomGenerator.nextLong(1L, 10_000L)));
        model.setDepartmentAssoc(new DepartmentAssoc(RandomGenerator.nextLong(1L, 10_000L)));
        model.setAccountAssoc(new AccountAssoc(RandomGenerator.nextLong(1L, 10_000L)));
        model.setIspriority(RandomGenerator.nextInt(0, 3));
        model.setIsfilter(RandomGenerator.nextBoolean());
        model.setDataFieldAssocs(Arrays.asList(new DataFieldAssoc(RandomGenerator.nextLong(1L, 5_000L)),
                new DataFieldAssoc(RandomGenerator.nextLong(5_000L, 10_000L))));
        model.setReletionshipStepAccountAssocs(Collections.singletonList(new ReletionshipStepAccountAssoc(stepAccount.getId())));
    }

    // Compares field by field, link lists included; List equality is order-sensitive, so links
    // read back must come in the order they were set, and a matching id alone is not enough.
    private void assertSame(ReletionshipDatawarehouse model, ReletionshipDatawarehouse expected) {
        Assert.assertEquals(model.getId(), expected.getId());
        Assert.assertEquals(model.getCollectionTaskManagerAssoc(), expected.getCollectionTaskManagerAssoc());
        Assert.assertEquals(model.getDatawarehouseAssoc(), expected.getDatawarehouseAssoc());
        Assert.assertEquals(model.getDepartmentAssoc(), expected.getDepartmentAssoc());
        Assert.assertEquals(model.getAccountAssoc(), expected.getAccountAssoc());
        Assert.assertEquals(model.getIspriority(), expected.getIspriority());
        Assert.assertEquals(model.getIsfilter(), expected.getIsfilter());
        Assert.assertEquals(model.getDataFieldAssocs(), expected.getDataFieldAssocs());
        Assert.assertEquals(model.getReletionshipStepAccountAssocs(), expected.getReletionshipStepAccountAssocs());
    }

    @Test
    public void testSave() {
        stepAccount = reletionshipStepAccountRepository.newModel();
        // The account id is drawn from 10_000 to 20_000, away from the 1 to 10_000 range that
        // randomSetProperty uses for relation accounts.
        stepAccount.setAccountAssoc(new AccountAssoc(RandomGenerator.nextLong(10_000L, 20_000L)));
        stepAccount.setDepartmentAssoc(new DepartmentAssoc(1L));
        stepAccount.saveOrUpdate();

        ReletionshipDatawarehouse model = reletionshipDatawarehouseRepository.newModel();
        randomSetProperty(model);
        model.saveOrUpdate();
        lastModel = model;
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        // Reads back by id and compares every field, links included.
        assertSame(reletionshipDatawarehouseRepository.getById(lastModel.getId()), lastModel);

        // Fills the four keys of getByTaskAndImporter from the saved relation; the first match
        // must be this relation.
        ReletionshipDatawarehouseQueryCmd queryCmd = new ReletionshipDatawarehouseQueryCmd();
        queryCmd.setCollectionTaskManagerAssoc(lastModel.getCollectionTaskManagerAssoc());
        queryCmd.setDatawarehouseAssoc(lastModel.getDatawarehouseAssoc());
        queryCmd.setDepartmentAssoc(lastModel.getDepartmentAssoc());
        queryCmd.setAccountAssoc(lastModel.getAccountAssoc());
        assertSame(reletionshipDatawarehouseRepository.getByTaskAndImporter(queryCmd), lastModel);

        // A fresh command with paging cleared and only the audit account set; here the new step
        // account is linked only by lastModel, so the result must be exactly that one relation.
        queryCmd = new ReletionshipDatawarehouseQueryCmd();
        queryCmd.setQueryPage__(null);
        queryCmd.setAuditAccountAssoc(stepAccount.getAccountAssoc());
        Assert.assertEquals(reletionshipDatawarehouseRepository.advanceQuery(queryCmd), Collections.singletonList(lastModel));
        // getByAccountAssoc and findAll may also return other rows with the same random account or
        // from other tests, so these lines only check containment.
        Assert.assertTrue(reletionshipDatawarehouseRepository.getByAccountAssoc(lastModel.getAccountAssoc()).contains(lastModel));
        Assert.assertTrue(reletionshipDatawarehouseRepository.findAll(Collections.emptyMap()).contains(lastModel));
    }

    @Test(dependsOnMethods = "testGet")
    public void testUpdate() {
        // Reloads before changing, so the update starts from the stored state.
        ReletionshipDatawarehouse model = reletionshipDatawarehouseRepository.getById(lastModel.getId());
        randomSetProperty(model);
        // An empty field list checks that updating drops the old field links: update deletes all
        // links and inserts none for an empty list, and the read-back must equal the empty list.
        model.setDataFieldAssocs(Collections.emptyList());
        model.saveOrUpdate();
        lastModel = model;
        assertSame(reletionshipDatawarehouseRepository.getById(lastModel.getId()), lastModel);
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testInsertBatch() {
        // model takes its id from nextId up front and has every field set; noAssocs has no id and
        // only isfilter, which covers the branch where insertBatch takes the id itself and skips
        // the null link lists.
        ReletionshipDatawarehouseModel model = new ReletionshipDatawarehouseModel();
        model.setId(reletionshipDatawarehouseRepository.nextId());
        randomSetProperty(model);
        ReletionshipDatawarehouseModel noAssocs = new ReletionshipDatawarehouseModel();
        noAssocs.setIsfilter(false);
        reletionshipDatawarehouseRepository.insertBatch(Arrays.asList(model, noAssocs));
        assertSame(reletionshipDatawarehouseRepository.getById(model.getId()), model);
        // insertBatch writes the id into the passed object, which is why noAssocs.getId() is
        // usable here.
        Assert.assertEquals(reletionshipDatawarehouseRepository.getById(noAssocs.getId()).getIsfilter(), Boolean.FALSE);
        // Deletes both batch rows so testDelete and the advanced query see only the earlier data.
        reletionshipDatawarehouseRepository.deleteByIds(new Long[]{model.getId(), noAssocs.getId()});
    }

    @Test(dependsOnMethods = "testInsertBatch")
    public void testDelete() {
        // The relation goes first, then the step account it links to.
        reletionshipDatawarehouseRepository.deleteById(lastModel.getId());
        Assert.assertNull(reletionshipDatawarehouseRepository.getById(lastModel.getId()));
        stepAccount.delete();
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        // Runs a default command, with its default paging, only to check that the query executes.
        reletionshipDatawarehouseRepository.advanceQuery(new ReletionshipDatawarehouseQueryCmd());
    }
}
