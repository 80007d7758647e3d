/*
 * Integration test of the log repository against a Flyway-migrated database. The tests run as a
 * dependsOnMethods chain: save, get, batch insert and delete, delete, then query. The single log
 * written by testSave is shared through lastModel, so testGet and testDelete both depend on it.
 * The batch test counts logs per account, so it needs its randomly drawn account to have no other
 * logs.
 */
package com.mirario.eams.datawarehousedatalog.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "datawarehousedatalog" })
public class DatawarehouseDataLogRepositoryIT extends FlywayIntegrationTests {

    @Autowired private DatawarehouseDataLogRepository datawarehouseDataLogRepository;

    // Set by testSave, then read by testGet and testDelete. It holds the id the database assigned
    // on save.
    private DatawarehouseDataLog lastModel;

    private DatawarehouseDataLog newRandom(DatawarehouseAssoc datawarehouseAssoc, AccountAssoc accountAssoc) {
        DatawarehouseDataLog model = datawarehouseDataLogRepository.newModel();
        model.setDatawarehouseAssoc(datawarehouseAssoc);
        model.setAccountAssoc(accountAssoc);
        // The row id is a random number stored as text, so testBatchInsertAndDelete can parse it
        // back with Long.valueOf.
        model.setDataIds(String.valueOf(RandomGenerator.nextLong(1L, 1_000_000L)));
        model.setStorage(RandomGenerator.nextBoolean());
        return model;
    }

    @Test
    public void testSave() {
        lastModel = newRandom(new DatawarehouseAssoc(RandomGenerator.nextLong(1L, 10_000L)),
                new AccountAssoc(RandomGenerator.nextLong(1L, 10_000L)));
        // Works because newModel has already given the model its repository.
        lastModel.saveOrUpdate();
    }

    @Test(dependsOnMethods = "testSave")
    public void testGet() {
        DatawarehouseDataLog model = datawarehouseDataLogRepository.getById(lastModel.getId());
        Assert.assertEquals(model.getId(), lastModel.getId());
        Assert.assertEquals(model.getDatawarehouseAssoc(), lastModel.getDatawarehouseAssoc());
        Assert.assertEquals(model.getAccountAssoc(), lastModel.getAccountAssoc());
        Assert.assertEquals(model.getDataIds(), lastModel.getDataIds());
        Assert.assertEquals(model.getStorage(), lastModel.getStorage());

        DatawarehouseDataLogQueryCmd queryCmd = new DatawarehouseDataLogQueryCmd();
        queryCmd.setDataIds(lastModel.getDataIds());
        queryCmd.setDatawarehouseAssoc(lastModel.getDatawarehouseAssoc());
        // Filtering by both row id and table must return exactly the saved log. This holds only
        // while no other log shares this random pair.
        Assert.assertEquals(datawarehouseDataLogRepository.advanceQuery(queryCmd), Arrays.asList(model));
    }

    @Test(dependsOnMethods = "testGet")
    public void testBatchInsertAndDelete() {
        DatawarehouseAssoc datawarehouseAssoc = new DatawarehouseAssoc(RandomGenerator.nextLong(10_000L, 20_000L));
        AccountAssoc accountAssoc = new AccountAssoc(RandomGenerator.nextLong(10_000L, 20_000L));
        List<DatawarehouseDataLog> logs = Arrays.asList(newRandom(datawarehouseAssoc, accountAssoc),
                newRandom(datawarehouseAssoc, accountAssoc), newRandom(datawarehouseAssoc, accountAssoc));
        datawarehouseDataLogRepository.batchInsertDataLogs(logs);
        // Three logs were inserted for this account, so the count is 3.
        Assert.assertEquals(datawarehouseDataLogRepository.getLogByAccountAssoc(accountAssoc), 3);

        // Takes the first two logs' row ids. The assertion below expects exactly those two logs
        // back, in the order they were inserted.
        List<Long> dataIds = logs.stream().limit(2).map(l -> Long.valueOf(l.getDataIds())).collect(Collectors.toList());
        List<DatawarehouseDataLog> found = datawarehouseDataLogRepository.getByDatawareAndDataIds(datawarehouseAssoc, dataIds);
        Assert.assertEquals(found, logs.subList(0, 2));

        // The ids being deleted were set by batchInsertDataLogs, then read back from the lookup.
        datawarehouseDataLogRepository.deleteByDataLogIds(found.stream().map(DatawarehouseDataLog::getId).collect(Collectors.toList()));
        // Deleting two of the three logs leaves one for the account.
        Assert.assertEquals(datawarehouseDataLogRepository.getLogByAccountAssoc(accountAssoc), 1);
        // An empty id list returns 0 without reaching deleteByIds.
        Assert.assertEquals(datawarehouseDataLogRepository.deleteByDataLogIds(Arrays.asList()), 0);
    }

    @Test(dependsOnMethods = "testBatchInsertAndDelete")
    public void testDelete() {
        // Removes testSave's log, after which getById returns null.
        datawarehouseDataLogRepository.deleteById(lastModel.getId());
        Assert.assertNull(datawarehouseDataLogRepository.getById(lastModel.getId()));
    }

    @Test(dependsOnMethods = "testDelete")
    public void testAdvanceQuery() {
        // An empty command adds no filter. The test passes as long as the query runs without
        // throwing.
        datawarehouseDataLogRepository.advanceQuery(new DatawarehouseDataLogQueryCmd());
    }
}
