/*
 * Builds a small data-warehouse model once, before the tests, through the application services and
 * plain SQL, and then calls the /datawarehouseRest endpoints and checks their JSON, files and
 * redirects. tables() creates a code table, a child code table whose one code points at the male
 * code, a table mold and a student table with four fields. It also inserts student row 1 with a
 * data log by admin, and a link giving task 1 and department 601 the SEX field. The fields
 * dataTable, sexField, maleCode and browser carry these ids and the admin session into the tests.
 * allDataRemove deletes the remaining rows, so it is declared to run after the reading tests and
 * the clerk test.
 */
package com.mirario.eams.datawarehouse.common.web;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.mirario.eams.EamsApplication;
import com.mirario.eams.infras.test.integration.ProgramBrowser;
import com.mirario.eams.infras.test.integration.TestSourcesExcludeFilter;
import com.mirario.eams.datawarehouse.app.app.DataFieldApp;
import com.mirario.eams.datawarehouse.app.app.DatawarehouseApp;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldSaveCmd;
import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseSaveCmd;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.datawarehousedatalog.domain.repo.DatawarehouseDataLogRepository;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The /datawarehouseRest jobs over HTTP on the running program (Redis on localhost:6379), as the
 * seeded administrator: a data table whose field SEX takes base codes (and SUB_SEX the codes of a
 * child code table) and whose date RZRQ reads "YYYY-MM-DD", with one row the administrator entered;
 * in task 1 the administrator of department 601 may fill SEX alone.
 */
@SpringBootTest(classes = { EamsApplication.class, TestSourcesExcludeFilter.class }, webEnvironment = WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:h2:mem:eams-datawarehouse;MODE=Oracle;DB_CLOSE_DELAY=-1")
public class DatawarehouseRestJobsIT extends AbstractTestNGSpringContextTests {

    @LocalServerPort
    private int port;
    @Autowired
    private DatawarehouseApp datawarehouseApp;
    @Autowired
    private DataFieldApp dataFieldApp;
    @Autowired
    private DatawarehouseRepository datawarehouseRepository;
    @Autowired
    private DataFieldRepository dataFieldRepository;
    @Autowired
    private DatawarehouseDataLogRepository datawarehouseDataLogRepository;
    @Autowired
    private TableMoldRepository tableMoldRepository;
    @Autowired
    private FileInfoRepository fileInfoRepository;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    // Set in tables() before the first field() call, because field() reads it to attach each new
    // field to the student table.
    private DatawarehouseAssoc dataTable;
    private Long sexField;
    // The id of the first code that loadBaseCodeByTableName returns for the code table. It is used
    // as row 1's SEX value and as the parent of child code 11.
    private Long maleCode;
    // An admin session that has already fetched /home, shared by every test except the clerk's.
    private ProgramBrowser browser;

    @BeforeClass
    public void tables() throws IOException {
        DatawarehouseAssoc codes = table("性别", "DW_WEB_SEX", 9999L);
        datawarehouseApp.saveBaseCodeData(codes, code("1", "男", null));
        datawarehouseApp.saveBaseCodeData(codes, code("2", "女", null));
        maleCode = datawarehouseRepository.loadBaseCodeByTableName("DW_WEB_SEX").get(0).getId();
        // The varargs argument makes the child code table depend on the code table, and code 11
        // names the male code as its parent.
        DatawarehouseAssoc subCodes = table("性别细类", "DW_WEB_SUB_SEX", 9999L, codes);
        datawarehouseApp.saveBaseCodeData(subCodes, code("11", "男生", maleCode));

        // The mold is saved first because the student table is created with its id.
        TableMold mold = tableMoldRepository.newModel();
        mold.setCode("DW_WEB");
        mold.setNameZh("学生");
        mold.setNameEn("Students");
        mold.setEnabled(true);
        mold.saveOrUpdate();
        dataTable = table("学生名单", "DW_WEB_STUDENT", mold.getId());
        dataFieldApp.executeSave(field("姓名", "XM", null));
        dataFieldApp.executeSave(field("性别", "SEX", codes));
        dataFieldApp.executeSave(field("性别细类", "SUB_SEX", subCodes));
        DataFieldSaveCmd date = field("入职日期", "RZRQ", null);
        date.setDataType("DATE_TYPE");
        date.setFormat("YYYY-MM-DD");
        dataFieldApp.executeSave(date);
        // Finds the SEX field's id by its physical column name among the student table's fields.
        sexField = dataFieldRepository.getDataFieldByDatawarehouse(dataTable).stream()
                .filter(f -> "SEX".equals(f.getPhysicsFieldName())).findFirst().get().getId();
        // Row 1 is written by SQL with a fixed id, so that dataId=1 in the tests and the data
        // log's "1" both refer to it.
        jdbcTemplate.update("INSERT INTO DW_WEB_STUDENT (ID, XM, SEX, RZRQ, POINT_OF_TIME) VALUES (1, '张三', ?, DATE '2015-09-01', DATE '2019-09-01')", maleCode);
        Long admin = jdbcTemplate.queryForObject("SELECT ID FROM ACCOUNT WHERE LOGIN_NAME = 'admin'", Long.class);
        // Relationship 1 ties task 1, the student table, department 601 and the admin account
        // together.
        jdbcTemplate.update("INSERT INTO RELETIONSHIP_DATAWAREHOUSE (ID, COLLECTION_TASK_MANAGER_ID, DATAWAREHOUSE_ID, DEPARTMENT_ID, ACCOUNT_ID, ISPRIORITY) VALUES (1, 1, ?, 601, ?, 0)", dataTable.getId(), admin);
        jdbcTemplate.update("INSERT INTO RELETIONSHIP_DW_FIELD (RELETIONSHIP_ID, DATA_FIELD_ID) VALUES (1, ?)", sexField);
        // Records row 1 as stored and entered by admin.
        DatawarehouseDataLog log = datawarehouseDataLogRepository.newModel();
        log.setDatawarehouseAssoc(dataTable);
        log.setDataIds("1");
        log.setAccountAssoc(new AccountAssoc(admin));
        log.setStorage(true);
        log.saveOrUpdate();

        browser = ProgramBrowser.admin(port).get("/home");
    }

    @Test
    public void options() throws IOException {
        assertTrue(browser.get("/datawarehouseRest/get-options?dataId=" + sexField + "&content=true").body.contains("男"), browser.body);
        // The child options are asked for by the parent field and the chosen male code, and the
        // answer must hold a SUB_SEX object that contains code 11's name.
        assertTrue(browser.get("/datawarehouseRest/get-childOptions?parentId=" + sexField + "&dataId=" + maleCode).body
                .contains("\"SUB_SEX\":{") && browser.body.contains("男生"), browser.body);
    }

    @Test
    public void singleAndFirstData() throws IOException {
        String url = "/datawarehouseRest/load-single-date?datewarehouseId=" + dataTable.getId() + "&dataId=1";
        assertTrue(browser.get(url).body.contains("张三") && browser.body.contains("\"isEdited\":true")
                && browser.body.contains("\"RZRQ\":\"2015-09-01\""), browser.body);
        // The department id is appended per call: department 1 must still show row 1, and
        // department 601 must show it with SEX as the only listed field.
        url = "/datawarehouseRest/load-first-date?enableEdit=true&collectionTaskManagerAssoc=1&datawarehouseAssoc="
                + dataTable.getId() + "&departmentAssoc=";
        assertTrue(browser.get(url + 1).body.contains("张三"), browser.body);
        assertTrue(browser.get(url + 601).body.contains("张三") && browser.body.contains("\"physicsFieldName\":\"SEX\"")
                && !browser.body.contains("\"physicsFieldName\":\"XM\""), browser.body);
    }

    @Test
    public void enteringInfoList() throws IOException {
        String url = "/datawarehouseRest/entering-info-list?datawarehouseId=" + dataTable.getId() + "&admin=true";
        assertTrue(browser.get(url).body.contains("张三") && browser.body.contains("男"), browser.body);
    }

    @Test
    public void downloadFile() throws IOException {
        // The stored bytes "abc" must come back unchanged as the download body.
        FileInfo fileInfo = fileInfoRepository.newModel();
        fileInfo.setName("a.txt");
        fileInfo.setMimeType("text/plain");
        fileInfo.setInputStream(new ByteArrayInputStream("abc".getBytes(StandardCharsets.UTF_8)));
        fileInfo.saveOrUpdate();
        assertEquals(browser.get("/datawarehouseRest/download-datawarehouse-file/" + fileInfo.getId()).body, "abc");
    }

    /** A clerk with the menu right removes the rows they entered alone, whatever admin flag the form sends. */
    @Test
    public void clerkRemovesOwnRows() throws IOException {
        // Each pair is {row id, account id}: rows 2 and 4 are logged to account 1000000 and row 3
        // to account 1. The expected result, rows 3 and 4 left, means that of ids 2 and 3 only row
        // 2 is removed, even though the form sends admin=true.
        for (long[] row : new long[][] { { 2, 1000000 }, { 3, 1 }, { 4, 1000000 } }) {
            jdbcTemplate.update("INSERT INTO DW_WEB_STUDENT (ID, XM, POINT_OF_TIME) VALUES (?, '李四', DATE '2019-09-01')", row[0]);
            DatawarehouseDataLog log = datawarehouseDataLogRepository.newModel();
            log.setDatawarehouseAssoc(dataTable);
            log.setDataIds("" + row[0]);
            log.setAccountAssoc(new AccountAssoc(row[1]));
            log.setStorage(true);
            log.saveOrUpdate();
        }
        // Grants role 2 the data-gather:menu right before TEST logs in.
        browser.postForRedirect("/roles/saveAuthorize/2", "REDIRECT_URL", "/roles", "id", "2", "permCodes", "data-gather:menu");
        ProgramBrowser clerk = ProgramBrowser.login(port, "TEST", "123456").get("/home");
        clerk.post("/datawarehouseRest/all-data-remove", "REDIRECT_URL", "/home", "datawarehouseAssoc", "" + dataTable.getId(), "ids", "2", "ids", "3", "admin", "true");
        assertEquals(clerk.status, 302, clerk.body);
        // Only rows above 1 are compared, so row 1, which this test does not touch, is left out of
        // the check.
        assertEquals(jdbcTemplate.queryForList("SELECT ID FROM DW_WEB_STUDENT WHERE ID > 1 ORDER BY ID", Long.class), Arrays.asList(3L, 4L));
    }

    @Test(dependsOnMethods = { "options", "singleAndFirstData", "enteringInfoList", "clerkRemovesOwnRows" })
    public void allDataRemove() throws IOException {
        // After the clerk test the rows left are 1, 3 and 4, and removing them as admin must leave
        // the student table empty.
        browser.post("/datawarehouseRest/all-data-remove", "REDIRECT_URL", "/home", "datawarehouseAssoc", "" + dataTable.getId(), "ids", "1", "ids", "3", "ids", "4", "admin", "true");
        assertEquals(browser.status, 302);
        assertTrue(datawarehouseRepository.getDataByTableName("DW_WEB_STUDENT").isEmpty());
    }

    // executeSave's result is not used; the new table's id is found by scanning every table for
    // the physical name and taking the first match. The dependsOn tables are added to the save
    // command's associations.
    private DatawarehouseAssoc table(String name, String physicsName, Long mold, DatawarehouseAssoc... dependsOn) {
        DatawarehouseSaveCmd cmd = new DatawarehouseSaveCmd();
        cmd.setBusinessTableName(name);
        cmd.setPhysicsTableName(physicsName);
        cmd.setTableMoldAssoc(new TableMoldAssoc(mold));
        Collections.addAll(cmd.getDatawarehouseAssocs(), dependsOn);
        datawarehouseApp.executeSave(cmd);
        return new DatawarehouseAssoc(datawarehouseRepository.getAll().stream()
                .filter(d -> physicsName.equals(d.getPhysicsTableName())).findFirst().get().getId());
    }

    private static BaseCodeForDatawarehouseSaveCmd code(String code, String name, Long parent) {
        BaseCodeForDatawarehouseSaveCmd cmd = new BaseCodeForDatawarehouseSaveCmd();
        cmd.setCode(code);
        cmd.setNameZh(name);
        cmd.setAble(true);
        cmd.setTableId(parent);
        return cmd;
    }

    // Without a code table the field is a single-input string; with one it is a LONG_TYPE single
    // select bound to that table. orderNo is the column name's length: XM 2, SEX 3, RZRQ 4,
    // SUB_SEX 7.
    private DataFieldSaveCmd field(String name, String column, DatawarehouseAssoc codes) {
        DataFieldSaveCmd cmd = new DataFieldSaveCmd();
        cmd.setBusinessFieldName(name);
        cmd.setPhysicsFieldName(column);
        cmd.setDataType(codes == null ? "STRING_TYPE" : "LONG_TYPE");
        cmd.setDataSize(20L);
        cmd.setOrderNo((long) column.length());
        cmd.setRequire(false);
        cmd.setIsReport(true);
        cmd.setDisplayMode(codes == null ? "SINGLE_INPUT" : "SINGLE_SELECT");
        cmd.setFieldType("ENTITY_COLUMN");
        cmd.setDatawarehouseAssoc(codes);
        cmd.setRelateDatawarehouseAssoc(dataTable);
        return cmd;
    }
}
