/*
 * Integration tests that drive the basic mold, basic information, project and core report
 * application services against a Flyway-migrated database, then check the results with plain SQL
 * through jdbc. Each test seeds its own rows: warehouse, field and index rows use fixed ids 6001,
 * 6011 and 6021, and a physical table T_BI is created on the fly. No test depends on another. The
 * core report test clears stored values for its date both before and after it runs, so a previous
 * result cannot leak in and none is left behind.
 */
package com.mirario.eams.basicinformation.app;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.mirario.eams.basicinformationproject.app.BasicInformationProjectApp;
import com.mirario.eams.basicinformationproject.app.command.BasicInformationProjectSaveCmd;
import com.mirario.eams.basicmold.app.BasicMoldApp;
import com.mirario.eams.basicmold.app.command.BasicMoldSaveCmd;
import com.mirario.eams.corereportdata.app.TeachingCoreReportParamApp;
import com.mirario.eams.corereportdata.app.command.TeachingCoreReportParamSaveCmd;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.annotations.Test;

/** Basic information (a mold with its menu, overall values, recompute) and the core report built from stored SQL. */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class BasicInformationJobsIT extends FlywayIntegrationTests {
    /**
     * The application services under test, plus a JdbcTemplate that seeds rows and reads results
     * straight from the tables, bypassing the services.
     */
    @Autowired BasicMoldApp moldApp;
    @Autowired BasicInformationApp infoApp;
    @Autowired BasicInformationProjectApp projectApp;
    @Autowired TeachingCoreReportParamApp coreReportApp;
    @Autowired JdbcTemplate jdbc;

    /**
     * Saves an enabled mold with code M1 and looks up its generated id by that code. It then
     * expects exactly one menu row whose URL is the prefix plus that id; an id of 7 would give
     * "/basic-information/model/7". It also expects two entries in the index page's "departments"
     * list. The closing updateIndexVal call only shows that a recompute runs without throwing.
     */
    @Test
    public void moldAddsMenuAndValues() {
        BasicMoldSaveCmd cmd = new BasicMoldSaveCmd();
        cmd.setCode("M1");
        cmd.setNameZh("学校基本情况");
        cmd.setEnabled(true);
        moldApp.executeSave(cmd);
        // queryForObject throws unless exactly one row comes back, so this assumes no other row in
        // BASIC_MOLD has code M1.
        Long id = jdbc.queryForObject("SELECT ID FROM BASIC_MOLD WHERE CODE = 'M1'", Long.class);
        assertEquals(jdbc.queryForObject("SELECT COUNT(*) FROM MENU WHERE URL = ?", Integer.class, "/basic-information/model/" + id), Integer.valueOf(1));
        assertEquals(((java.util.List<?>) infoApp.getIndexPageDatum(id).get("departments")).size(), 2);
        infoApp.updateIndexVal();
    }

    /**
     * Registers T_BI as warehouse 6001 with numeric field 6011, and creates index 6021 whose
     * formula names those two ids. It then checks that a recompute after a new source row updates
     * every data row of every project on that index.
     */
    @Test
    public void recomputeAfterNewWarehouseRow() {
        jdbc.execute("CREATE TABLE T_BI (N NUMBER, POINT_OF_TIME DATE)");
        jdbc.execute("INSERT INTO T_BI VALUES (1, DATE '2020-09-01')");
        jdbc.execute("INSERT INTO DATAWAREHOUSE (ID, BUSINESS_TABLE_NAME, PHYSICS_TABLE_NAME, TABLE_MOLD_ID) VALUES (6001, 'bi', 'T_BI', 1)");
        jdbc.execute("INSERT INTO DATA_FIELD (ID, BUSINESS_FIELD_NAME, PHYSICS_FIELD_NAME, DATA_TYPE, RELATE_DATAWAREHOUSE_ID) VALUES (6011, 'n', 'N', 'DECIMAL_TYPE', 6001)");
        jdbc.execute("INSERT INTO INDEXS (ID, NAME, FORMULA_STR) VALUES (6021, 'n', 'SELECT2&YYZB|6001;6011')");
        BasicInformationProjectSaveCmd p = new BasicInformationProjectSaveCmd();
        p.setIndexsAssoc(new IndexsAssoc(6021L));
        p.setPointOfTime("2020-09-01");
        p.setTrendTimes("2020-09-01");
        p.setRemarks(false);
        // Saving the same command twice gives index 6021 two projects.
        projectApp.executeSave(p);
        projectApp.executeSave(p);
        // The first recompute sees only the row with N = 1, so the later assertion can pass only
        // if the second recompute overwrites what this one stored.
        infoApp.updateIndexVal();
        // two projects (and their department rows) change at once
        jdbc.execute("INSERT INTO T_BI VALUES (2, DATE '2020-09-01')");
        infoApp.updateIndexVal();
        // DISTINCT over the data rows of both projects must come back as exactly ["2"]. A
        // department row still holding the earlier result would add a second value to the list.
        assertEquals(jdbc.queryForList("SELECT DISTINCT D.VALUE FROM BASIC_INFORMATION_DATA D JOIN BASIC_INFORMATION_PROJECT P ON P.ID = D.PROJECT_ID WHERE P.INDEXS_ID = 6021", String.class), Collections.singletonList("2"));
    }

    /**
     * Saves a project with no index set. After a recompute, the largest VALUE_LIST among data rows
     * of index-less projects must be "0". If no such rows were written, MAX returns null and the
     * assertion fails.
     */
    @Test
    public void projectWithoutIndexIsRecomputed() {
        BasicInformationProjectSaveCmd p = new BasicInformationProjectSaveCmd();
        p.setPointOfTime("2020-09-01");
        p.setTrendTimes("2020-09-01");
        p.setRemarks(false);
        projectApp.executeSave(p);
        infoApp.updateIndexVal();
        assertEquals(jdbc.queryForObject("SELECT MAX(D.VALUE_LIST) FROM BASIC_INFORMATION_DATA D JOIN BASIC_INFORMATION_PROJECT P ON P.ID = D.PROJECT_ID WHERE P.INDEXS_ID IS NULL", String.class), "0");
    }

    @Test
    public void coreReportModuleFromStoredSql() {
        // Inserted directly with SQL rather than through the service. Doubled single quotes put a
        // quoted literal inside the stored SQL text.
        jdbc.update("INSERT INTO TEACHING_REPORT_NEW_PARAM (MODULE, KEY, VALUE) VALUES ('gy1', 'schoolName', 'SELECT ''某大学'' XXMC FROM DUAL WHERE $DATE$ IS NOT NULL')");
        TeachingCoreReportParamSaveCmd c = new TeachingCoreReportParamSaveCmd();
        c.setModule("ref_1");
        c.setKey("undergraduate_count");
        c.setVal("SELECT 100 FROM DUAL WHERE $DATE$ IS NOT NULL");
        coreReportApp.executeSave(c);
        // Reuses the same command object, so module stays ref_1 and only key and val change before
        // the second save.
        c.setKey("students_count");
        c.setVal("SELECT 400 FROM DUAL");
        coreReportApp.executeSave(c);
        // Clears stored values for 2019-09-30 first so the rendering cannot come from an earlier
        // run.
        coreReportApp.deleteRedisValByKeys("2019-09-30");
        try {
            String html = coreReportApp.getContentByModule("2019-09-30", "ref_1").get(0).getVal();
            // The expected 25.00% matches 100 over 400, the two saved parameter values. Passing
            // html as the message prints the rendered text when the check fails.
            assertTrue(html.contains("本科生数:100人") && html.contains("比例：25.00%"), html);
        } finally {
            coreReportApp.deleteRedisValByKeys("2019-09-30");
        }
    }
}
