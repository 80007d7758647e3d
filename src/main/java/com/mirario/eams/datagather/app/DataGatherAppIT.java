/*
 * Integration test for removeDataByIds on a real physical table registered as a Datawarehouse. It
 * seeds three rows with data logs and Excel links, then removes some of them as a plain account
 * and the rest with no account set. After each step it checks the remaining rows, logs and links.
 */
package com.mirario.eams.datagather.app;

import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.datawarehousedatalog.domain.repo.DatawarehouseDataLogRepository;
import com.mirario.eams.datawarehouseaudit.domain.repo.DataRemoveCmd;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.Arrays;
import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "datagather" })
public class DataGatherAppIT extends FlywayIntegrationTests {

    @Autowired private DataGatherApp dataGatherApp;
    @Autowired private DatawarehouseRepository datawarehouseRepository;
    @Autowired private DatawarehouseDataLogRepository datawarehouseDataLogRepository;
    @Autowired private JdbcTemplate jdbcTemplate;

    // Saves one storage log naming the row and account, plus one Excel link for the row, so each
    // call adds one log and one link.
    private void log(DatawarehouseAssoc table, long dataId, long accountId) {
        DatawarehouseDataLog log = datawarehouseDataLogRepository.newModel();
        log.setDatawarehouseAssoc(table);
        log.setDataIds(String.valueOf(dataId));
        log.setAccountAssoc(new AccountAssoc(accountId));
        log.setStorage(true);
        log.saveOrUpdate();
        jdbcTemplate.update("INSERT INTO DATA_EXCEL_RELATION (DATAWAREHOUSE_ID, DATA_ID) VALUES (?, ?)", table.getId(), dataId);
    }

    private java.util.List<Long> rows() {
        return jdbcTemplate.queryForList("SELECT ID FROM GATHER_IT ORDER BY ID", Long.class);
    }

    @Test
    public void testRemoveDataByIds() {
        // Created by the test itself so removeDataByIds has a real table to delete from, reached
        // through the Datawarehouse's physical table name.
        jdbcTemplate.execute("CREATE TABLE GATHER_IT (ID NUMBER(19) PRIMARY KEY, NAME VARCHAR2(50))");
        jdbcTemplate.execute("INSERT INTO GATHER_IT (ID, NAME) VALUES (1, 'a'), (2, 'b'), (3, 'c')");
        Datawarehouse datawarehouse = datawarehouseRepository.newModel();
        datawarehouse.setBusinessTableName("gather it");
        datawarehouse.setPhysicsTableName("GATHER_IT");
        datawarehouse.saveOrUpdate();
        DatawarehouseAssoc table = new DatawarehouseAssoc(datawarehouse.getId());
        log(table, 1, 11);
        log(table, 2, 11);
        // Row 3 is logged first by account 12 and then by 11, so its entry log belongs to 12 even
        // though 11 also touched it.
        log(table, 3, 12);
        log(table, 3, 11);

        // without the admin right, account 11 removes only the rows it entered: 1, not 3
        DataRemoveCmd cmd = new DataRemoveCmd();
        cmd.setDatawarehouseAssoc(table);
        cmd.setIds(new Long[]{1L, 3L});
        cmd.setAccountAssoc(new AccountAssoc(11L));
        dataGatherApp.removeDataByIds(cmd);
        Assert.assertEquals(rows(), Arrays.asList(2L, 3L));
        Assert.assertTrue(datawarehouseDataLogRepository.getByDatawareAndDataIds(table, Collections.singletonList(1L)).isEmpty());
        // Three logs remain, row 2's and both of row 3's, since only the log of removed row 1 is
        // deleted.
        Assert.assertEquals(datawarehouseDataLogRepository.getByDatawareAndDataIds(table, Arrays.asList(2L, 3L)).size(), 3);

        cmd = new DataRemoveCmd();
        cmd.setDatawarehouseAssoc(table);
        cmd.setIds(new Long[]{2L, 3L});
        // This command sets no account, so removeDataByIds skips the entry-log filter and deletes
        // both rows 2 and 3.
        cmd.setAdmin(true);
        dataGatherApp.removeDataByIds(cmd);
        Assert.assertEquals(rows(), Collections.emptyList());
        Assert.assertTrue(datawarehouseDataLogRepository.getByDatawareAndDataIds(table, Arrays.asList(1L, 2L, 3L)).isEmpty());
        // All four links are gone: one went with row 1, and the other three with rows 2 and 3 in
        // this call.
        Assert.assertEquals((int) jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM DATA_EXCEL_RELATION WHERE DATAWAREHOUSE_ID = ?", Integer.class, table.getId()), 0);
    }
}
