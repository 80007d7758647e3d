/*
 * Integration tests that drive the data display services against a Flyway-built database and check
 * the results through JdbcTemplate. One test saves a dashboard group and a display inside it, then
 * reads the groups of type 1 back and probes isCodeUnique. The other saves a core data record and
 * reads its stored index id back.
 */
package com.mirario.eams.datadisplay.app;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import com.mirario.eams.coredata.app.TeachingCoreDataApp;
import com.mirario.eams.coredata.app.command.TeachingCoreDataSaveCmd;
import com.mirario.eams.datadisplay.app.command.DataDisplaySaveCmd;
import com.mirario.eams.datadisplayparent.app.DataDisplayParentApp;
import com.mirario.eams.datadisplayparent.app.command.DataDisplayParentSaveCmd;
import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentVm;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.annotations.Test;

/** Data display jobs: a dashboard group and one display in it, the dashboard and the order-number check; a core data record. */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class DataDisplayJobsIT extends FlywayIntegrationTests {
    @Autowired DataDisplayParentApp parentApp;
    @Autowired DataDisplayApp displayApp;
    @Autowired TeachingCoreDataApp coreDataApp;
    @Autowired JdbcTemplate jdbc;

    @Test
    public void dashboardGroupsAndOrderCheck() {
        DataDisplayParentSaveCmd p = new DataDisplayParentSaveCmd();
        p.setName("基本情况");
        p.setDisplay(true);
        parentApp.executeSave(p);
        DataDisplaySaveCmd d = new DataDisplaySaveCmd();
        d.setType(1L);
        d.setOrders(1L);
        // Links the display to the group saved just above by taking the largest
        // DATA_DISPLAY_PARENT id, which holds only if no larger id already exists in that table.
        d.setParentDisplayAssoc(new DataDisplayParentAssoc(jdbc.queryForObject("SELECT MAX(ID) FROM DATA_DISPLAY_PARENT", Long.class)));
        displayApp.executeSave(d);
        // Expects exactly one group carrying exactly one display, the pair saved above with type
        // 1.
        List<DataDisplayParentVm> groups = displayApp.getBaseDatasByType(1, new LocalDate(2019, 9, 30), new LocalDate(2018, 9, 30));
        assertEquals(groups.size(), 1);
        assertEquals(groups.get(0).getDataDisplaySearchVms().size(), 1);
        // Orders 1 is now held by the display above, so the check is expected to return false for
        // 1 and true for the unused 2.
        assertFalse(displayApp.isCodeUnique(null, 1));
        assertTrue(displayApp.isCodeUnique(null, 2));
    }

    @Test
    public void coreDataKeepsItsIndex() {
        TeachingCoreDataSaveCmd c = new TeachingCoreDataSaveCmd();
        c.setCollectionTime(new LocalTime(8, 0));
        c.setIndexsAssoc(new IndexsAssoc(9001L));
        c.setDataVal(5L);
        c.setType(5L);
        coreDataApp.executeSave(c);
        // Reads back the largest INDEXS_ID, so the test expects 9001, the id given to IndexsAssoc,
        // to be stored unchanged and to be the largest in the table.
        assertEquals(jdbc.queryForObject("SELECT MAX(INDEXS_ID) FROM TEACHING_CORE_DATA", Long.class), Long.valueOf(9001));
    }
}
