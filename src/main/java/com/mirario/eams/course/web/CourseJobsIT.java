/*
 * Runs the course, course quality, dormitory, evaluation, teaching order, proposal and information
 * aggregation jobs as HTTP calls against the application, which is started on a random port with
 * an in-memory H2 database in Oracle mode. Each test opens a ProgramBrowser as admin, or as TEST
 * for the permission checks, and creates records through the forms. It then imports spreadsheets
 * built in memory by xls and reads the stored rows back through the search endpoints. Downloaded
 * templates are checked by template against the title arrays declared beside the tests, and the
 * same arrays form the first row of each upload, so the checked titles and the uploaded titles
 * cannot drift apart. All tests share one application context and database, and each test works in
 * its own year (2031, 2032 and so on) so that the year-filtered searches see only that test's
 * rows.
 */
package com.mirario.eams.course.web;

import static com.mirario.eams.infras.test.integration.ProgramBrowser.XLS;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirario.eams.EamsApplication;
import com.mirario.eams.infras.test.integration.ProgramBrowser;
import com.mirario.eams.infras.test.integration.TestSourcesExcludeFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.boot.context.embedded.LocalServerPort;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

/**
 * The course, course quality, dormitory, evaluation, teaching order, proposal and information
 * aggregation jobs over HTTP on the running program (Redis on localhost:6379), as "admin".
 */
@SpringBootTest(classes = { EamsApplication.class, TestSourcesExcludeFilter.class }, webEnvironment = WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:h2:mem:eams-course-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1")
public class CourseJobsIT extends AbstractTestNGSpringContextTests {

    private static final String COLLEGE = "0601";
    private static final String COLLEGE_NAME = "计算机学院";

    // Filled in by Spring once the server has picked its random port; every ProgramBrowser in the
    // class is built from it.
    @LocalServerPort
    private int port;

    /** An .xls of one sheet: the rows given, cells as text. */
    private static byte[] xls(String[]... rows) throws IOException {
        try (Workbook workbook = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet("Sheet1");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // The String overload stores every value as a text cell, numbers such as "88"
                    // included, and an empty string still creates a cell, which is how a missing
                    // credit or count is produced.
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // The workbook must be written before toByteArray is read, and both steps sit inside
            // the try block so that the bytes are taken before the resources are closed.
            workbook.write(out);
            return out.toByteArray();
        }
    }

    /** The downloaded template is an .xls whose title row is the one the import reads. */
    private static String[] template(ProgramBrowser browser, String path) throws IOException {
        browser.get(path);
        assertEquals(browser.status, 200, browser.body);
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(browser.bytes))) {
            assertTrue(workbook instanceof HSSFWorkbook, path);
            Row titles = workbook.getSheetAt(0).getRow(0);
            String[] cells = new String[titles.getLastCellNum()];
            for (int i = 0; i < cells.length; i++) {
                cells[i] = new DataFormatter().formatCellValue(titles.getCell(i)).trim();
            }
            return cells;
        }
    }

    // Used both as the expected template titles and as the title row of the course uploads, in
    // this order: name, credit, course number, teacher, teacher id.
    private static final String[] COURSE_TITLES = { "课程名称", "学分", "课程号", "授课教师", "授课教师工号" };

    @Test
    public void courses() throws IOException {
        // Every form field goes to the browser as an alternating name and value pair. The query
        // string "years=2031" scopes the searches in this test to this year's courses.
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.crud("/course", "years=2031", "CR-A", "CR-B", "years", "2031", "batch", "1", "name", "CR-A", "credit", "3", "cid", "K100",
                "teachname", "T-A", "teachid", "J100");
        // CR-C's credit 2, number K101 and teacher T-C are the values that the condition search,
        // the number search and the export checks look for below.
        browser.save("/course", "years=2031", "CR-C", "years", "2031", "batch", "1", "name", "CR-C", "credit", "2", "cid", "K101",
                "teachname", "T-C", "teachid", "J101");
        // The stored course must record the logged-in user and an add time that starts with a
        // four-digit year and a hyphen.
        JSONObject course = browser.search("/course/search?years=2031").getJSONObject(0);
        assertEquals(course.getString("userName"), "admin");
        assertTrue(course.getString("addTimeVm").matches("\\d{4}-.*"), course.toString());
        assertTrue(browser.post("/course/searchCourseByCondition", "years", "2031", "batch", "1", "scjsxm", "T-C").body.contains("CR-C"), browser.body);
        assertTrue(browser.post("/course/searchCourseByKch", "kch", "K101").body.contains("CR-C"), browser.body);
        assertEquals(browser.post("/course/searchByDepartmentName", "departmentName", COLLEGE_NAME).body, "601");
        // isUnique answers false for a year and batch pair that is already taken (2031, batch 1)
        // and true for an unused batch of the same year.
        assertTrue(browser.get("/course/isUnique?years=2031&batch=1").body.contains("\"success\":false"), browser.body);
        assertTrue(browser.get("/course/isUnique?years=2031&batch=2").body.contains("\"success\":true"), browser.body);
        // The export is read as a workbook rather than as text, so the status check comes first
        // and the body is only used in failure messages.
        browser.get("/course/export?years=2031");
        assertEquals(browser.status, 200, browser.body);
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(browser.bytes))) {
            Sheet sheet = workbook.getSheetAt(0);
            StringBuilder cells = new StringBuilder();
            // Every cell of every row is appended with a '|' after it, so the CR-C row must appear
            // as five adjacent cells in COURSE_TITLES order.
            sheet.forEach(row -> row.forEach(cell -> cells.append(new DataFormatter().formatCellValue(cell)).append('|')));
            assertTrue(cells.toString().contains("CR-C|2|K101|T-C|J101"), cells.toString());
        }
        // All courses in this test were saved in batch 1, so deleting year 2031, batch 1 is
        // expected to leave the year empty.
        assertTrue(browser.get("/course/deleteByYearsBatch?years=2031&batch=1").body.contains("\"success\":true"), browser.body);
        assertTrue(browser.search("/course/search?years=2031").isEmpty(), browser.body);
    }

    @Test
    public void courseImport() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.page("/course/import");
        assertEquals(template(browser, "/course/import/template"), COURSE_TITLES);
        byte[] bad = xls(COURSE_TITLES, new String[] { "CI-A", "2", "K200", "T-A", "J200" }, new String[] { "CI-B", "", "K201", "T-B", "J201" });
        browser.upload("/course/import/upload", "multipartFile", "data.xls", XLS, bad, "years", "2041", "batch", "1");
        JSONObject answer = JSON.parseObject(browser.body);
        assertEquals(answer.getString("type"), "ERROR", browser.body);
        JSONObject message = answer.getJSONArray("data").getJSONObject(0);
        assertEquals(message.getIntValue("row"), 3, browser.body);
        assertEquals(message.getString("content"), "学分不能为空!");
        // One faulty row makes the import store nothing, so the valid CI-A row of the same file
        // must be absent as well.
        assertTrue(browser.search("/course/search?years=2041").isEmpty(), "nothing of a faulty file is stored");
        String errors = "[{\"message\":\"学分不能为空!\",\"sheetIndex\":1,\"rowIndex\":3,\"columnIndex\":2}]";
        browser.upload("/course/import/error-file", "importFile", "data.xls", XLS, bad, "errorMessages", errors);
        assertEquals(browser.status, 200, browser.body);
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(browser.bytes))) {
            assertEquals(workbook.getSheetAt(0).getRow(2).getCell(1).getCellComment().getString().getString(), "学分不能为空!");
        }
        // The same valid row, uploaded alone, imports, and CI-A is then looked up among the 2041
        // courses; idOf's return value is not needed here.
        browser.upload("/course/import/upload", "multipartFile", "data.xls", XLS, xls(COURSE_TITLES, new String[] { "CI-A", "2", "K200", "T-A", "J200" }),
                "years", "2041", "batch", "1");
        assertTrue(browser.body.contains("导入成功"), browser.body);
        browser.idOf("/course/search?years=2041", "CI-A");
    }

    @Test
    public void importsNeedTheImportRight() throws IOException {
        // TEST is expected to lack the import right. The proof is that admin later finds nothing
        // for year 2043, a year no other test uses.
        ProgramBrowser browser = ProgramBrowser.login(port, "TEST", "123456");
        browser.upload("/course/import/upload", "multipartFile", "data.xls", XLS, xls(COURSE_TITLES, new String[] { "CI-T", "2", "K210", "T-T", "J210" }),
                "years", "2043", "batch", "1");
        assertTrue(ProgramBrowser.admin(port).search("/course/search?years=2043").isEmpty(), browser.body);
    }

    // Nine columns that serve both as the template titles and as the title row of the quality
    // uploads and re-imports below.
    private static final String[] QUALITY_TITLES = { "序号", "学院编号", "学院名称", "课程编号", "课程名称", "课程属性", "任课教师", "教师工号", "得分" };

    @Test
    public void courseQuality() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.crud("/course-quality-record", "years=2032", "CQR-A", "CQR-B", "orders", "1", "years", "2032", "yearsMonth", "2032-01", "types", "1",
                "attachmentName", "CQR-A");
        assertEquals(template(browser, "/course-quality-record/downloadTemplate"), QUALITY_TITLES);
        // One upload creates both the record CQR-IMP for 2032-02 and the quality row CQ-IMP, which
        // is found by course name in the 2032 search.
        browser.upload("/course-quality-record/importsave", "multipartFile", "data.xls", XLS,
                xls(QUALITY_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "Q1", "CQ-IMP", "必修", "T-Q", "J300", "88" }),
                "orders", "2", "years", "2032", "yearsMonth", "2032-02", "types", "1", "attachmentName", "CQR-IMP");
        assertTrue(browser.body.contains("导入成功"), browser.body);
        long record = browser.idOf("/course-quality-record/search?yearsMonth=2032-02", "CQR-IMP");
        browser.idOf("/course-quality/search?years=2032", "CQ-IMP");
        // Re-importing against the record id replaces its rows. Afterwards CQ-RE is present and
        // CQ-IMP is gone, so the rows are swapped, not appended.
        browser.upload("/course-quality-record/reimport", "multipartFile", "data.xls", XLS,
                xls(QUALITY_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "Q2", "CQ-RE", "必修", "T-Q", "J300", "90" }),
                "id", String.valueOf(record), "years", "2032", "yearsMonth", "2032-02", "types", "1");
        assertTrue(browser.body.contains("导入成功"), browser.body);
        String rows = browser.search("/course-quality/search?years=2032").toString();
        assertTrue(rows.contains("CQ-RE") && !rows.contains("CQ-IMP"), rows);
        // checkyearsmonth answers with a bare "false" when a record already holds that month and
        // "true" when the month is free.
        assertEquals(browser.post("/course-quality-record/checkyearsmonth", "yearsMonth", "2032-02").body, "false");
        assertEquals(browser.post("/course-quality-record/checkyearsmonth", "yearsMonth", "2032-09").body, "true");
        // The courseCode=Q9 filter keeps the re-imported row, with course code Q2, out of the CRUD
        // checks.
        browser.crud("/course-quality", "years=2032&courseCode=Q9", "CQ-A", "CQ-B", "orders", "1", "years", "2032", "batch", "2032-02", "types", "1",
                "courseAttr", "必修", "jsgh", "J301", "courseQualityRecordAssoc", String.valueOf(record), "departmentCode", COLLEGE,
                "departmentName", COLLEGE_NAME, "courseCode", "Q9", "courseName", "CQ-A", "teacher", "T-Q", "score", "70");
    }

    // types=1 selects this template, which has reward columns. types=2 selects BAD_TITLES, which
    // has a single violation-count column in their place.
    private static final String[] GOOD_TITLES = { "序号", "学院编号", "学院名称", "院系总人数", "获奖人数", "获奖人次" };
    private static final String[] BAD_TITLES = { "序号", "学院编号", "学院名称", "院系总人数", "违纪人数" };

    @Test
    public void dormitories() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.crud("/dormitory-record", "years=2033", "DR-A", "DR-B", "orders", "1", "years", "2033", "yearsMonth", "2033-01", "types", "1",
                "attachmentName", "DR-A");
        // the new form is multipart: with no file chosen, an empty file part
        browser.upload("/dormitory-record/save", "multipartFile", null, null, null, "REDIRECT_URL", "/dormitory-record", "orders", "1", "years", "2033",
                "yearsMonth", "2033-02", "types", "1", "attachmentName", "DR-C");
        // DR-C's id links the dormitory rows and every import below to this record.
        long record = browser.idOf("/dormitory-record/search?years=2033", "DR-C");
        browser.crud("/dormitory", "years=2033", "D-A", "D-B", "orders", "1", "years", "2033", "batch", "2033-02", "types", "1",
                "dormitoryRecordAssoc", String.valueOf(record), "departmentCode", COLLEGE, "departmentName", "D-A", "totalNum", "100",
                "rewardNum", "5", "rewardTimes", "6");
        browser.page("/bad-dormitory");
        browser.page("/dormitory/import?bizTypeId=1");
        assertEquals(template(browser, "/dormitory/import/downloadTemplate?types=1"), GOOD_TITLES);
        assertEquals(template(browser, "/dormitory/import/downloadTemplate?types=2"), BAD_TITLES);
        // "x" in the numeric violation column is the faulty value. It sits at sheet row index 1
        // and is reported as row 2 with a type mismatch message.
        byte[] bad = xls(BAD_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "100", "x" });
        browser.upload("/dormitory/import/upload", "multipartFile", "data.xls", XLS, bad, "recordAssoc", String.valueOf(record), "years", "2033", "batch", "2033-02", "types", "2");
        assertTrue(browser.body.contains("\"row\":2") && browser.body.contains("数据类型不匹配"), browser.body);
        // This error omits columnIndex, and the returned file puts the comment on the first cell
        // of row index 1, one below the 1-based rowIndex 2.
        browser.upload("/dormitory/import/error-file", "importFile", "data.xls", XLS, bad, "errorMessages",
                "[{\"message\":\"数据类型不匹配!\",\"sheetIndex\":1,\"rowIndex\":2}]");
        assertEquals(browser.status, 200, browser.body);
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(browser.bytes))) {
            assertEquals(workbook.getSheetAt(0).getRow(1).getCell(0).getCellComment().getString().getString(), "数据类型不匹配!");
        }
        browser.upload("/dormitory/import/upload", "multipartFile", "data.xls", XLS, xls(BAD_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "100", "7" }),
                "recordAssoc", String.valueOf(record), "years", "2033", "batch", "2033-02", "types", "2");
        assertTrue(browser.body.contains("导入成功"), browser.body);
        assertTrue(browser.search("/bad-dormitory/search?years=2033").getJSONObject(0).getLongValue("brokenRulesMun") == 7, browser.body);
        assertTrue(browser.search("/dormitory/search?years=2033").isEmpty(), "the good list holds no bad dormitory");
        // The trailing new String[0] adds a row with no cells after the data row, and the import
        // must still succeed.
        browser.upload("/dormitory/import/upload", "multipartFile", "data.xls", XLS, xls(BAD_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "100", "8" }, new String[0]),
                "recordAssoc", String.valueOf(record), "years", "2033", "batch", "2033-02", "types", "2");
        assertTrue(browser.body.contains("导入成功"), "an empty row is skipped: " + browser.body);
        // saveData creates the record DR-D and its good dormitory rows from one upload in 2034.
        // The last column, 4, comes back as rewardTimes.
        browser.upload("/dormitory-record/saveData", "multipartFile", "data.xls", XLS, xls(GOOD_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "90", "3", "4" }),
                "orders", "2", "years", "2034", "yearsMonth", "2034-01", "types", "1", "attachmentName", "DR-D");
        assertTrue(browser.body.contains("导入成功"), browser.body);
        browser.idOf("/dormitory-record/search?years=2034", "DR-D");
        assertEquals(browser.search("/dormitory/search?years=2034").getJSONObject(0).getLongValue("rewardTimes"), 4L, browser.body);
        // Dormitory record uniqueness is keyed by type as well as year and month, so type 2 for
        // the same 2034-01 is still free.
        assertEquals(browser.get("/dormitory-record/isUnique?addTypes=1&addYears=2034&addyearsMonth=2034-01").body, "false");
        assertEquals(browser.get("/dormitory-record/isUnique?addTypes=2&addYears=2034&addyearsMonth=2034-01").body, "true");
    }

    private static final String[] EVALUATION_TITLES = { "序号", "学院编号", "学院名称", "学历层次", "授课教师姓名", "教师工号", "课程号", "课程名称", "课程属性", "听课时间",
            "听课教室", "考评得分", "考评等级", "听课类型", "听课人姓名" };

    @Test
    public void evaluations() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.crud("/evaluation-record", "schoolYear=2035", "ER-A", "ER-B", "schoolYear", "2035", "batch", "ER-A");
        long record = browser.save("/evaluation-record", "schoolYear=2035", "ER-C", "schoolYear", "2035", "batch", "ER-C");
        // For evaluation records, addyearsMonth carries the batch name (ER-C), not a month.
        assertEquals(browser.get("/evaluation-record/isUnique?addYears=2035&addyearsMonth=ER-C").body, "false");
        assertEquals(browser.get("/evaluation-record/isUnique?addYears=2035&addyearsMonth=ER-D").body, "true");
        browser.upload("/evaluation-record/import-data", "multipartFile", "data.xls", XLS, xls(EVALUATION_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "本科",
                "T-E", "J400", "K400", "TE-IMP", "实践课", "周一", "A101", "95", "优", "校督导专家", "L-E" }),
                "schoolYear", "2035", "batch", "ER-C", "evaluationRecordAssoc", String.valueOf(record));
        assertTrue(browser.body.contains("上传成功"), browser.body);
        // The 2035 search is expected to return the imported row first, carrying its course name
        // and the nested record it was linked to.
        JSONObject evaluation = browser.search("/teaching-evaluation/search?years=2035").getJSONObject(0);
        assertEquals(evaluation.getString("kcmc"), "TE-IMP", browser.body);
        assertEquals(evaluation.getJSONObject("evaluationRecord").getLongValue("id"), record, browser.body);
        assertEquals(template(browser, "/teaching-evaluation/downloadTemplate"), EVALUATION_TITLES);
        browser.crud("/teaching-evaluation", "years=2035&kch=K401", "TE-A", "TE-B", "evaluationRecordAssoc", String.valueOf(record), "xh", "2",
                "years", "2035", "batch", "ER-C", "xybh", COLLEGE, "xymc", COLLEGE_NAME, "xlcc", "1", "scjsxm", "T-E", "jsgh", "J401", "kch", "K401",
                "kcmc", "TE-A", "kcsx", "6", "tksj", "周二", "tkjs", "A102", "kpdf", "90", "kpdj", "优", "tklx", "1", "tkrxm", "L-E");
    }

    @Test
    public void evaluationImportNeedsTheEvaluationRight() throws IOException {
        ProgramBrowser admin = ProgramBrowser.admin(port);
        long record = admin.save("/evaluation-record", "schoolYear=2045", "ER-E", "schoolYear", "2045", "batch", "ER-E");
        // Grants role 2 the evaluation-record:menu right before TEST logs in. With that right
        // alone, TEST's evaluation import is expected to report success.
        admin.postForRedirect("/roles/saveAuthorize/2", "REDIRECT_URL", "/roles", "id", "2", "permCodes", "evaluation-record:menu");
        ProgramBrowser browser = ProgramBrowser.login(port, "TEST", "123456");
        browser.upload("/evaluation-record/import-data", "multipartFile", "data.xls", XLS, xls(EVALUATION_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "本科",
                "T-F", "J410", "K410", "TE-IMP2", "实践课", "周一", "A101", "95", "优", "校督导专家", "L-E" }),
                "schoolYear", "2045", "batch", "ER-E", "evaluationRecordAssoc", String.valueOf(record));
        assertTrue(browser.body.contains("上传成功"), browser.body);
    }

    private static final String[] ORDER_TITLES = { "序号", "学院编号", "学院名称", "选课人数", "实到人数", "迟到人数" };

    @Test
    public void teachingOrders() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.crud("/teaching-order-record", "schoolYear=2036", "OR-A", "OR-B", "schoolYear", "2036", "batch", "OR-A");
        long record = browser.save("/teaching-order-record", "schoolYear=2036", "OR-C", "schoolYear", "2036", "batch", "OR-C");
        assertEquals(browser.get("/teaching-order-record/isUnique?addYears=2036&addyearsMonth=OR-C").body, "false");
        assertEquals(browser.get("/teaching-order-record/isUnique?addYears=2036&addyearsMonth=OR-D").body, "true");
        // The import is linked to OR-C through teachingOrderRecordAssoc. Its last column, 3, is
        // read back as lateNumber.
        browser.upload("/teaching-order-record/import-data", "multipartFile", "data.xls", XLS, xls(ORDER_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "60", "58", "3" }),
                "schoolYear", "2036", "batch", "OR-C", "teachingOrderRecordAssoc", String.valueOf(record));
        assertTrue(browser.body.contains("上传成功"), browser.body);
        JSONObject order = browser.search("/teaching-order/search?years=2036").getJSONObject(0);
        assertEquals(order.getIntValue("lateNumber"), 3, browser.body);
        assertEquals(order.getJSONObject("teachingOrderRecord").getLongValue("id"), record, browser.body);
        // Leaving the actual attendance empty makes the import answer with a count-format error
        // message instead of success.
        browser.upload("/teaching-order-record/import-data", "multipartFile", "data.xls", XLS, xls(ORDER_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "60", "", "3" }),
                "schoolYear", "2036", "batch", "OR-C", "teachingOrderRecordAssoc", String.valueOf(record));
        assertTrue(browser.body.contains("人数输入格式不正确"), browser.body);
        assertEquals(template(browser, "/teaching-order/downloadTemplate"), ORDER_TITLES);
        // The departmentNameLike=TO- filter keeps the imported row, whose department name is
        // COLLEGE_NAME, out of the CRUD checks.
        browser.crud("/teaching-order", "years=2036&departmentNameLike=TO-", "TO-A", "TO-B", "teachingOrderRecordAssoc", String.valueOf(record),
                "orderNumber", "2", "years", "2036", "batch", "OR-C", "departmentCode", COLLEGE, "departmentName", "TO-A", "studentNumber", "50",
                "realNumber", "49", "lateNumber", "1");
    }

    private static final String[] PROPOSAL_TITLES = { "序号", "学院编号", "学院名称", "提案数", "本科整改数", "研究生整改数", "未回复", "问题类型" };

    @Test
    public void proposals() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.crud("/proposal-record", "years=2037", "PR-A", "PR-B", "orders", "1", "years", "2037", "yearsMonth", "2037-01", "attachmentName", "PR-A");
        assertEquals(template(browser, "/proposal-record/downloadTemplate"), PROPOSAL_TITLES);
        browser.upload("/proposal-record/importsave", "multipartFile", "data.xls", XLS, xls(PROPOSAL_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "4", "1", "1", "2", "3" }),
                "orders", "2", "years", "2037", "yearsMonth", "2037-02", "attachmentName", "PR-IMP");
        assertTrue(browser.body.contains("导入成功"), browser.body);
        long record = browser.idOf("/proposal-record/search?yearsMonth=2037-02", "PR-IMP");
        JSONObject proposal = browser.search("/proposal/search?years=2037").getJSONObject(0);
        assertEquals(proposal.getLongValue("noResponseNum"), 2L, browser.body);
        assertEquals(proposal.getJSONObject("proposalRecord").getLongValue("id"), record, browser.body);
        // The re-import changes only the unanswered count, to 0. A size of 1 together with the
        // value 0 shows the old row was replaced, not kept beside the new one.
        browser.upload("/proposal-record/reimport", "multipartFile", "data.xls", XLS, xls(PROPOSAL_TITLES, new String[] { "1", COLLEGE, COLLEGE_NAME, "4", "1", "1", "0", "3" }),
                "id", String.valueOf(record), "years", "2037", "yearsMonth", "2037-02");
        assertTrue(browser.body.contains("导入成功"), browser.body);
        JSONArray proposals = browser.search("/proposal/search?years=2037");
        assertEquals(proposals.size(), 1, browser.body);
        assertEquals(proposals.getJSONObject(0).getLongValue("noResponseNum"), 0L, browser.body);
        assertEquals(browser.post("/proposal-record/checkyearsmonth", "yearsMonth", "2037-02").body, "false");
        assertEquals(browser.post("/proposal-record/checkyearsmonth", "yearsMonth", "2037-09").body, "true");
        // The departmentNameLike=PP- filter separates these hand-made rows from the imported
        // COLLEGE_NAME row of the same record.
        browser.crud("/proposal", "years=2037&departmentNameLike=PP-", "PP-A", "PP-B", "orders", "2", "years", "2037", "batch", "2037-02",
                "proposalRecordAssoc", String.valueOf(record), "departmentCode", COLLEGE, "departmentName", "PP-A", "totalNum", "5", "proposalNum", "5",
                "undergraduateNum", "2", "postgraduateNum", "2", "noResponseNum", "1", "questiontype", "1");
    }

    @Test
    public void informationAggregation() throws IOException {
        ProgramBrowser browser = ProgramBrowser.admin(port);
        browser.page("/information-aggregation");
        // The JSON body carries the years and yearsMonth values as arrays together with a types
        // value of 3. The expected answers are report URLs for the bad-dormitory year and
        // year-month reports.
        String json = "{\"years\":[\"2033\"],\"yearsMonth\":[\"2033-02\"],\"types\":3}";
        JSONObject answer = JSON.parseObject(browser.send("POST", "/information-aggregation/search", "application/json",
                json.getBytes(StandardCharsets.UTF_8)).body).getJSONObject("data");
        // Each value is passed into its URL as given. The report path's slash appears as %252F,
        // which is %2F encoded a second time.
        assertEquals(answer.getJSONArray("yearsURLs").getString(0),
                "http://localhost:8075/webroot/ReportServer?reportlet=RCJX%252FBAD_DORMITORY_YEARS.cpt&years=2033&op=view", browser.body);
        assertEquals(answer.getJSONArray("yearsMonthURLs").getString(0),
                "http://localhost:8075/webroot/ReportServer?reportlet=RCJX%252FBAD_DORMITORY_YEARS_MONTH.cpt&yearsMonth=2033-02&op=view", browser.body);
    }
}
