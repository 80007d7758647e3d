/*
 * Integration test for deleteByDataIds, checking that it removes only the requested data ids of
 * the requested table.
 */
package com.mirario.eams.dataexcelrelation.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "dataexcelrelation" })
public class DataExcelRelationRepositoryIT extends FlywayIntegrationTests {

    @Autowired private DataExcelRelationRepository dataExcelRelationRepository;
    @Autowired private JdbcTemplate jdbcTemplate;

    @Test
    public void testDeleteByDataIds() {
        // Rows as (table id, data id) pairs: data ids 1 to 3 in table 7, and data id 1 again in
        // table 8.
        for (long[] row : new long[][]{{7, 1}, {7, 2}, {7, 3}, {8, 1}}) {
            jdbcTemplate.update("INSERT INTO DATA_EXCEL_RELATION (DATAWAREHOUSE_ID, DATA_ID, FILE_INFO_ID) VALUES (?, ?, 1)", row[0], row[1]);
        }
        // Deletes data ids 1 and 2 of table 7, so two rows go and table 7 keeps only 3; table 8's
        // row with data id 1 survives because the table id also filters.
        Assert.assertEquals(dataExcelRelationRepository.deleteByDataIds(new Long[]{1L, 2L}, new DatawarehouseAssoc(7L)), 2);
        Assert.assertEquals(jdbcTemplate.queryForList("SELECT DATA_ID FROM DATA_EXCEL_RELATION WHERE DATAWAREHOUSE_ID = 7", Long.class),
                java.util.Collections.singletonList(3L));
        Assert.assertEquals((int) jdbcTemplate.queryForObject("SELECT COUNT(*) FROM DATA_EXCEL_RELATION WHERE DATAWAREHOUSE_ID = 8", Integer.class), 1);
    }
}
