/*
 * Drives the index system, index category, field index and import screens over HTTP against the
 * whole program, which is started on a random port with an in-memory H2 database in Oracle mode.
 * Each step posts a form or reads a page through ProgramBrowser, then checks the result by reading
 * the tables directly through JdbcTemplate. Those reads also supply the generated IDs that later
 * URLs and forms need. DB_CLOSE_DELAY=-1 keeps the database alive for the life of the context, so
 * the tests share it. For that reason the rows they seed use fixed IDs in separate ranges (9100s,
 * 9200s, 9300s) and names that no other test uses. importIndexWithoutName is the one test that
 * calls the import service directly rather than over HTTP.
 */
package com.mirario.eams.indexsystem.web;

import static com.mirario.eams.infras.test.integration.ProgramBrowser.XLSX;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.EamsApplication;
import com.mirario.eams.index.app.importer.IndexsImportApp;
import com.mirario.eams.index.app.importer.IndexsImportCmd;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.test.integration.ProgramBrowser;
import com.mirario.eams.infras.test.integration.TestSourcesExcludeFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

/**
 * The index jobs (004, 016, 021) over HTTP on the running program (Redis on localhost:6379, its database 1),
 * as the seeded administrator "admin" / "admin123".
 */
@SpringBootTest(classes = { EamsApplication.class, TestSourcesExcludeFilter.class }, webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:h2:mem:eams-index-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1", "spring.redis.database=1" })
public class IndexSystemJobsIT extends AbstractTestNGSpringContextTests {

    // Filled by Spring Boot with the random port the embedded server listens on; each test passes
    // it to ProgramBrowser.admin.
    @LocalServerPort
    private int port;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private IndexsImportApp indexsImportApp;

    // Runs a single-value query and returns it as a long. queryForObject throws unless exactly one
    // row comes back, so lookups by name rely on each name being unique. A null result, such as
    // MIN over no rows, fails when it is unboxed.
    private long id(String sql) {
        return jdbc.queryForObject(sql, Long.class);
    }

    // Builds the alternating name and value form fields for index-save: six fixed pairs tying the
    // index to system sys with order 1 and both core flags false, followed by the extra pairs. For
    // example, index(7, "n", "orderBy", "DESC") gives 12 fixed entries plus 2, which is 14 in all.
    private static String[] index(long sys, String name, String... more) {
        String[] fields = { "REDIRECT_URL", "/x", "indexSystemAssoc", "" + sys, "name", name, "orderNo", "1", "undergraduateCore", "false",
                "postgraduateCore", "false" };
        // copyOf lengthens the array and pads the tail with nulls, and arraycopy then overwrites
        // that tail with the extra pairs in their given order.
        String[] all = java.util.Arrays.copyOf(fields, fields.length + more.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return all;
    }

    @Test
    public void indexSystems() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        b.page("/index-system").page("/index-system/new");
        b.postForRedirect("/index-system/save", "REDIRECT_URL", "/index-system", "name", "体系一", "viewName", "v1", "indexSystemTypeAssoc", "1",
                "stepsNum", "3", "status", "true");
        // The new system's ID is read back by its name and kept as a string, because it goes
        // straight into later URLs and form values.
        String sys = "" + id("SELECT ID FROM INDEX_SYSTEM WHERE NAME = '体系一'");
        // a second system of the same name: the form asks check-name and shows its message
        assertEquals(b.get("/index-system/check-name?name=" + URLEncoder.encode("体系一", "UTF-8")).body, "false");
        // With moldId set to the system's own ID, the same name is answered "true", so the check
        // leaves that record out when looking for a clash.
        assertEquals(b.get("/index-system/check-name?name=" + URLEncoder.encode("体系一", "UTF-8") + "&moldId=" + sys).body, "true");
        assertTrue(b.page("/index-system/new").body.contains("指标体系名称已存在"), b.body);
        // The search is expected to list a system this test never created, so rows already present
        // in the database show up alongside the new ones.
        assertTrue(b.get("/index-system/search?queryPage__=1,20").body.contains("本科教学指标体系"), b.body);
        // The update form sends no stepsNum; the only change the test checks afterwards is the
        // view name going from v1 to v2.
        b.page("/index-system/edit/" + sys).postForRedirect("/index-system/update/" + sys, "REDIRECT_URL", "/index-system", "id", sys, "name", "体系一",
                "viewName", "v2", "indexSystemTypeAssoc", "1", "status", "true");
        assertEquals(jdbc.queryForObject("SELECT VIEW_NAME FROM INDEX_SYSTEM WHERE ID = " + sys, String.class), "v2");

        // its indexes: a tree of two
        b.page("/index-system/edit-index/" + sys).page("/index-system/new-index-form/" + sys);
        // The first index has no parent, so it becomes the root of the tree; its formula XS&5 is
        // the one whose result is checked further down.
        b.postForRedirect("/index-system/index-save", index(Long.parseLong(sys), "指标甲", "formulaStr", "XS&5", "orderBy", "DESC"));
        long top = id("SELECT ID FROM INDEXS WHERE NAME = '指标甲'");
        // With no children under the root yet, the next order number offered for a child is
        // expected to be 1.
        assertTrue(b.get("/index-system/cal-order-no?indexSystemAssoc=" + sys + "&parenIndexs=" + top).body.contains("\"order\":1"), b.body);
        // The second index names the root as its parent, which gives the tree of two that the next
        // lines check.
        b.postForRedirect("/index-system/index-save", index(Long.parseLong(sys), "指标乙", "parentIndexsAssoc", "" + top));
        String child = "" + id("SELECT ID FROM INDEXS WHERE NAME = '指标乙'");
        // The tree JSON must contain a node whose pId is the root's ID, which shows the child is
        // linked under it.
        assertTrue(b.post("/index-system/indexsTree", "id", sys).body.contains("\"pId\":" + top), b.body);
        assertTrue(b.get("/index-system/index-search/" + sys + "?indexSystemAssoc=" + sys + "&queryPage__=1,20").body.contains("指标乙"), b.body);
        b.page("/index-system/update-index-form/" + child + "?indexSystemId=" + sys);
        // The update keeps the same parent and changes only the name, which is then expected to
        // appear on both the root's info page and the system's info page.
        b.postForRedirect("/index-system/index-update/" + child, "REDIRECT_URL", "/x", "id", child, "parentIndexsAssoc", "" + top, "name", "指标乙改",
                "orderNo", "1", "undergraduateCore", "false", "postgraduateCore", "false");
        assertTrue(b.page("/index-system/index-info/" + top).body.contains("指标乙改"), b.body);
        assertTrue(b.page("/index-system/info/" + sys).body.contains("指标乙改"), b.body);
        assertTrue(b.get("/index-system/getJsonMap?indexSystemAssoc=" + sys).body.contains("dataSb"), b.body);

        // the calculated values and the exports
        b.page("/index-system-map").page("/index-system-map/index-list/" + sys).page("/file-index-system/index-list/" + sys);
        // For the collection time 2020-09-01, the root index's calculated result is expected as
        // "5", from the formula saved with it above.
        assertTrue(b.get("/index-system-map/index-search/" + sys + "?collectionTime=2020-09-01&queryPage__=1,20").body.contains("\"formulaRes\":\"5\""), b.body);
        // Inserts 21 systems with IDs 9300 to 9320, one more than the search page size of 20, so
        // an export that stopped at one page would come up a row short.
        for (int i = 0; i < 21; i++) {
            jdbc.update("INSERT INTO INDEX_SYSTEM (ID, NAME, STATUS, INDEX_SYSTEM_TYPE_ID) VALUES (" + (9300 + i) + ", '导出体系', 1, 1)");
        }
        // every row the filter finds, not the search's first page of 20
        b.get("/index-system/export?nameLike=" + URLEncoder.encode("导出体系", "UTF-8"));
        // getLastRowNum counts from zero, so 21 means 22 rows: the 21 inserted systems plus one
        // more row, which is the header.
        assertEquals(WorkbookFactory.create(new ByteArrayInputStream(b.bytes)).getSheetAt(0).getLastRowNum(), 21);
        // The indexes export with type 2 is checked only for an HTTP 200 answer.
        assertEquals(b.get("/index-system/export/exportIndexs?systemId=" + sys + "&type=2&collectionTime=2020-09-01").status, 200, b.body);

        // a copy of the system, an index quoted into it, scrapped, then deleted
        b.postForRedirect("/index-system/save", "REDIRECT_URL", "/index-system", "name", "体系二", "viewName", "v", "indexSystemTypeAssoc", "2",
                "status", "true", "copy", "true", "sourceIndexSystemAssoc", sys);
        // The copy is saved with copy=true and sys as its source, so the two indexes of sys are
        // expected to be copied with it.
        String sys2 = "" + id("SELECT ID FROM INDEX_SYSTEM WHERE NAME = '体系二'");
        assertEquals(id("SELECT COUNT(*) FROM INDEXS WHERE INDEX_SYSTEM_ID = " + sys2), 2L);
        b.page("/index-system/quote-index/" + sys2);
        // Quoting the root index into the copy with persistRelation false adds one more index,
        // raising the count from 2 to 3.
        b.postForRedirect("/index-system/save-quote-index", "REDIRECT_URL", "/x", "indexSystemAssoc", sys2, "persistRelation", "false", "indexsAssocs", "" + top);
        assertEquals(id("SELECT COUNT(*) FROM INDEXS WHERE INDEX_SYSTEM_ID = " + sys2), 3L);
        // The scrap screen's change-enable sets the copy's status to false, after which the lookup
        // by status=false is expected to list it.
        b.page("/scrap-index-system").postForRedirect("/scrap-index-system/change-enable", "REDIRECT_URL", "/scrap-index-system", "ids", sys2, "status", "false");
        assertTrue(b.get("/index-system/get-index-system-by-status?status=false").body.contains("体系二"), b.body);
        b.postForRedirect("/index-system/delete", "REDIRECT_URL", "/index-system", "ids", sys2);
        assertEquals(id("SELECT COUNT(*) FROM INDEX_SYSTEM WHERE ID = " + sys2), 0L);

        // an index an Excel row uses stays; one no row uses goes
        jdbc.update("INSERT INTO INDEXS_EXCEL (ID, TABLE_NAME, INDEXS_ID) VALUES (1, 'T_X', " + top + ")");
        // The root is referenced by the INDEXS_EXCEL row inserted just above, so the delete
        // request leaves it in place and the count stays at 1.
        b.postForRedirect("/index-system/index-delete", "REDIRECT_URL", "/x", "ids", "" + top);
        assertEquals(id("SELECT COUNT(*) FROM INDEXS WHERE ID = " + top), 1L);
        // The child has no INDEXS_EXCEL row, so its delete goes through and the count drops to 0.
        b.postForRedirect("/index-system/index-delete", "REDIRECT_URL", "/x", "ids", child);
        assertEquals(id("SELECT COUNT(*) FROM INDEXS WHERE ID = " + child), 0L);
    }

    @Test
    public void indexCategories() throws Exception {
        // Seeds system 9100 and two indexes directly, leaving the undergraduate and postgraduate
        // core columns unset, which the export below must tolerate.
        jdbc.update("INSERT INTO INDEX_SYSTEM (ID, NAME, STATUS, INDEX_SYSTEM_TYPE_ID) VALUES (9100, '分类用体系', 1, 1)");
        jdbc.update("INSERT INTO INDEXS (ID, NAME, INDEX_SYSTEM_ID, ORDER_NO) VALUES (9101, '分类指标甲', 9100, 1)");
        jdbc.update("INSERT INTO INDEXS (ID, NAME, INDEX_SYSTEM_ID, ORDER_NO) VALUES (9102, '分类指标乙', 9100, 2)");
        ProgramBrowser b = ProgramBrowser.admin(port);
        // indexes saved without their core flags
        b.get("/index-system/export/exportIndexs?systemId=9100&type=2");
        // Last row index 2 means a header row plus both seeded indexes, even though their core
        // flags are empty.
        assertEquals(WorkbookFactory.create(new ByteArrayInputStream(b.bytes)).getSheetAt(0).getLastRowNum(), 2);
        b.page("/index-category").page("/index-category/new");
        // The category is saved with an add time, and the search below is expected to show that
        // same date.
        b.postForRedirect("/index-category/save", "REDIRECT_URL", "/index-category", "name", "分类一", "addTime", "2020-09-01");
        String cat = "" + id("SELECT ID FROM INDEX_CATEGORY WHERE NAME = '分类一'");
        assertTrue(b.get("/index-category/search?queryPage__=1,20").body.contains("2020-09-01"), b.body);
        b.page("/index-category/info/" + cat).page("/index-category/edit/" + cat).page("/index-category/copy/" + cat);
        b.page("/index-category-detail?categoryId=" + cat).page("/index-category-detail/new?categoryId=" + cat);
        // With every filter left empty, the list of indexes that can be added to the category is
        // expected to include the seeded index 9101.
        assertTrue(b.get("/index-category-detail/getAllIndexs/" + cat + "?pageNo=1&pageSize=20&systemType=&indexSystem=&indexName=").body
                .contains("分类指标甲"), b.body);
        // Index IDs are sent as one comma-separated string, and each becomes a detail row of the
        // category.
        b.post("/index-category-detail/saveData", "categoryId", cat, "indexIds", "9101,9102", "params", "p");
        assertTrue(b.get("/index-category-detail/search/" + cat + "?queryPage__=1,20").body.contains("分类指标乙"), b.body);
        // the same rows while their index system is disabled
        jdbc.update("UPDATE INDEX_SYSTEM SET STATUS = 0 WHERE ID = 9100");
        assertTrue(b.get("/index-category-detail/search/" + cat + "?queryPage__=1,20").body.contains("分类指标乙"), b.body);
        jdbc.update("UPDATE INDEX_SYSTEM SET STATUS = 1 WHERE ID = 9100");
        // MIN(ID) picks the first detail row of the category, so the info page is opened for a row
        // known to exist.
        b.page("/index-category-detail/info/" + id("SELECT MIN(ID) FROM INDEX_CATEGORY_DETAIL WHERE INDEX_CATEGORY_ID = " + cat));
        // saveCopy is expected to create a category named 分类二 that carries the same two detail
        // rows, which the join count checks.
        b.post("/index-category/saveCopy/" + cat, "REDIRECT_URL", "/index-category", "id", cat, "name", "分类二", "addTime", "2020-09-02");
        assertEquals(id("SELECT COUNT(*) FROM INDEX_CATEGORY_DETAIL D JOIN INDEX_CATEGORY C ON C.ID = D.INDEX_CATEGORY_ID WHERE C.NAME = '分类二'"), 2L);
        b.postForRedirect("/index-category/delete", "REDIRECT_URL", "/index-category", "id", cat);
        assertEquals(id("SELECT COUNT(*) FROM INDEX_CATEGORY WHERE ID = " + cat), 0L);
    }

    /** A data warehouse table and field made from the index screens, and an index on that field. */
    @Test
    public void fieldIndexes() throws Exception {
        // Seeds system 9200 and table mold 1, which the table form refers to through
        // tableMoldAssoc.
        jdbc.update("INSERT INTO INDEX_SYSTEM (ID, NAME, STATUS, INDEX_SYSTEM_TYPE_ID) VALUES (9200, '字段用体系', 1, 1)");
        jdbc.update("INSERT INTO TABLE_MOLD (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (1, 'D', 'd', 'Data', 1)");
        ProgramBrowser b = ProgramBrowser.admin(port);
        b.page("/index-system/new-table").page("/index-system/new-field");
        // no table type: a fresh database has none
        assertTrue(b.post("/index-system/save-table", "businessTableName", "测试表", "physicsTableName", "T_IDX", "tableTypeAssoc", "",
                "tableMoldAssoc", "1", "statisticalTime", "POINT_OF_TIME").body.contains("保存成功"), b.body);
        // The new table's ID is looked up by its physical name and then used for the field order
        // request, the new field, and the expected formula prefix.
        String table = "" + id("SELECT ID FROM DATAWAREHOUSE WHERE PHYSICS_TABLE_NAME = 'T_IDX'");
        assertEquals(b.post("/index-system/getFieldOrder", "tableId", table).status, 200, b.body);
        // Adds the column SCORE to the new table; the index saved next has the same name as this
        // field.
        assertTrue(b.post("/index-system/save-field", "relateDatawarehouseAssoc", table, "businessFieldName", "指标丙", "physicsFieldName", "SCORE",
                "dataType", "LONG_TYPE", "dataSize", "10", "displayMode", "SINGLE_INPUT", "fieldType", "ENTITY_COLUMN", "orderNo", "1",
                "require", "false", "isReport", "true", "isHide", "false").body.contains("保存成功"), b.body);
        // With isNewField set to 1, the saved formula is expected to start with SELECT1&YYZB|
        // followed by the table's ID and a semicolon.
        b.postForRedirect("/index-system/index-save", index(9200, "指标丙", "isNewField", "1"));
        assertTrue(jdbc.queryForObject("SELECT FORMULA_STR FROM INDEXS WHERE NAME = '指标丙'", String.class).startsWith("SELECT1&YYZB|" + table + ";"));
    }

    @Test
    public void importIndexSystems() throws Exception {
        // The template is downloaded and filled in, so the uploaded sheet has exactly the header
        // rows the importer writes.
        ProgramBrowser b = ProgramBrowser.admin(port);
        b.page("/bizType/1/index-system/import");
        Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(b.get("/bizType/1/index-system/import/template").bytes));
        // The new row goes directly after the template's last row, so it is the only data row.
        Row row = workbook.getSheetAt(0).createRow(workbook.getSheetAt(0).getLastRowNum() + 1);
        // Seven cells, one per template column; cell 4 starts out empty and is set to a number on
        // the next line.
        String[] values = { "体系三", "v3", "2020-01-01", "2020-01-01", "", "是", "admin" };
        for (int i = 0; i < values.length; i++) {
            row.createCell(i).setCellValue(values[i]);
        }
        // Cell 4 is replaced with the number 2. Later it becomes the text "x", which produces the
        // "应该为数字" error.
        row.getCell(4).setCellValue(2);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        workbook.write(file);
        assertTrue(b.upload("/bizType/1/index-system/import", "importFile", "i.xlsx", XLSX, file.toByteArray()).body.contains("导入成功"), b.body);
        assertEquals(id("SELECT COUNT(*) FROM INDEX_SYSTEM WHERE NAME = '体系三'"), 1L);
        // a row without a name: refused, nothing saved
        row.getCell(0).setCellValue("");
        // reset empties the buffer so the second write replaces the first workbook's bytes instead
        // of following them.
        file.reset();
        workbook.write(file);
        // The upload answers with JSON whose content field holds the error text; here that text
        // should name the blank name cell as required.
        String blank = new ObjectMapper().readTree(b.upload("/bizType/1/index-system/import", "importFile", "i.xlsx", XLSX, file.toByteArray()).body).get("content").asText();
        assertTrue(blank.contains("必填"), b.body);
        // Nothing was saved for the refused row, so no system without a name exists.
        assertEquals(id("SELECT COUNT(*) FROM INDEX_SYSTEM WHERE NAME IS NULL"), 0L);
        // a row without a name and with a wrong type: refused, and its error file
        row.getCell(4).setCellValue("x");
        file.reset();
        workbook.write(file);
        String errors = new ObjectMapper().readTree(b.upload("/bizType/1/index-system/import", "importFile", "i.xlsx", XLSX, file.toByteArray()).body).get("content").asText();
        assertTrue(errors.contains("应该为数字"), b.body);
        // The error text is sent back together with the same file, and the answer must be a
        // workbook with at least one row after the first.
        assertEquals(b.upload("/bizType/1/index-system/import/error-file", "importFile", "i.xlsx", XLSX, file.toByteArray(), "errorMessages", errors).status, 200, b.body);
        assertTrue(WorkbookFactory.create(new ByteArrayInputStream(b.bytes)).getSheetAt(0).getLastRowNum() > 0);
    }

    /** An index sheet whose row leaves the index name blank: refused as a required cell. */
    @Test
    public void importIndexWithoutName() throws Exception {
        // Builds a sheet from scratch: a header row, a row of field names, a fully blank row, and
        // a row that has an order number but no name.
        Workbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet();
        String[][] cells = { { "指标名称", "序号" }, { "name", "orderNo" }, { "", "" }, { "", "1" } };
        for (int r = 0; r < cells.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < cells[r].length; c++) {
                row.createCell(c).setCellValue(cells[r][c]);
            }
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        workbook.write(file);
        // Calls the import service directly with an empty command, skipping HTTP, and expects a
        // failed Message whose content reports the required cell.
        Message message = indexsImportApp.executeImport(new ByteArrayInputStream(file.toByteArray()), new IndexsImportCmd());
        assertTrue(!message.getSuccess() && message.getContent().contains("必填"), message.getContent());
    }
}
