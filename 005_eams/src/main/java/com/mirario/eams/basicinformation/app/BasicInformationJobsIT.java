package com.mirario.eams.basicinformation.app;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.mirario.eams.basicmold.app.BasicMoldApp;
import com.mirario.eams.basicmold.app.command.BasicMoldSaveCmd;
import com.mirario.eams.corereportdata.app.TeachingCoreReportParamApp;
import com.mirario.eams.corereportdata.app.command.TeachingCoreReportParamSaveCmd;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.annotations.Test;

/** Basic information (a mold with its menu, overall values, recompute) and the core report built from stored SQL. */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class BasicInformationJobsIT extends FlywayIntegrationTests {
    @Autowired BasicMoldApp moldApp;
    @Autowired BasicInformationApp infoApp;
    @Autowired TeachingCoreReportParamApp coreReportApp;
    @Autowired JdbcTemplate jdbc;

    @Test
    public void moldAddsMenuAndValues() {
        BasicMoldSaveCmd cmd = new BasicMoldSaveCmd();
        cmd.setCode("M1");
        cmd.setNameZh("学校基本情况");
        cmd.setEnabled(true);
        moldApp.executeSave(cmd);
        Long id = jdbc.queryForObject("SELECT ID FROM BASIC_MOLD WHERE CODE = 'M1'", Long.class);
        assertEquals(jdbc.queryForObject("SELECT COUNT(*) FROM MENU WHERE URL = ?", Integer.class, "/basic-information/model/" + id), Integer.valueOf(1));
        assertEquals(((java.util.List<?>) infoApp.getIndexPageDatum(id).get("departments")).size(), 2);
        infoApp.updateIndexVal();
    }

    @Test
    public void coreReportModuleFromStoredSql() {
        jdbc.update("INSERT INTO TEACHING_REPORT_NEW_PARAM (MODULE, KEY, VALUE) VALUES ('gy1', 'schoolName', 'SELECT ''某大学'' XXMC FROM DUAL WHERE $DATE$ IS NOT NULL')");
        TeachingCoreReportParamSaveCmd c = new TeachingCoreReportParamSaveCmd();
        c.setModule("ref_1");
        c.setKey("undergraduate_count");
        c.setVal("SELECT 100 FROM DUAL WHERE $DATE$ IS NOT NULL");
        coreReportApp.executeSave(c);
        c.setKey("students_count");
        c.setVal("SELECT 400 FROM DUAL");
        coreReportApp.executeSave(c);
        coreReportApp.deleteRedisValByKeys("2019-09-30");
        try {
            String html = coreReportApp.getContentByModule("2019-09-30", "ref_1").get(0).getVal();
            assertTrue(html.contains("本科生数:100人") && html.contains("比例：25.00%"), html);
        } finally {
            coreReportApp.deleteRedisValByKeys("2019-09-30");
        }
    }
}
