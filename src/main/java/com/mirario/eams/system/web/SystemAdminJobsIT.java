package com.mirario.eams.system.web;

import static com.mirario.eams.infras.test.integration.ProgramBrowser.XLS;
import static com.mirario.eams.infras.test.integration.ProgramBrowser.XLSX;
import static com.mirario.eams.infras.test.integration.ProgramBrowser.with;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.EamsApplication;
import com.mirario.eams.infras.test.integration.ProgramBrowser;
import com.mirario.eams.infras.test.integration.TestSourcesExcludeFilter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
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
 * The system administration jobs (036, 037, 038) over HTTP on the running program (Redis on
 * localhost:6379, its database 1: these logins must not count in the login counts that
 * AccountLoginInfoRepositoryImplIT checks in database 0), as the seeded administrator "admin" / "admin123".
 */
@SpringBootTest(classes = { EamsApplication.class, TestSourcesExcludeFilter.class }, webEnvironment = WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:h2:mem:eams-system-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1", "spring.redis.database=1" })
public class SystemAdminJobsIT extends AbstractTestNGSpringContextTests {

    // One shared mapper parses JSON response bodies, such as error lists and upload links, when a
    // test needs a single field from them.
    private static final ObjectMapper JSON = new ObjectMapper();

    // The random port Spring Boot chose for this context; every ProgramBrowser connects to it.
    @LocalServerPort
    private int port;
    // Seeds table rows through sequences and INSERT statements, and counts rows directly where no
    // page exposes the result.
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** A workbook of one sheet; each row is its cells joined by '|'. */
    private static byte[] workbook(boolean xlsx, String sheetName, String... rows) throws IOException {
        // The flag picks the .xlsx format (XSSF) or the older .xls format (HSSF);
        // try-with-resources closes the workbook and the stream on every path.
        try (Workbook workbook = xlsx ? new XSSFWorkbook() : new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet(sheetName);
            for (int r = 0; r < rows.length; r++) {
                // The limit of -1 keeps trailing empty fields, so "a|" still gives two fields; a
                // leading empty field, as in "|Labour Day|2027-05-01", leaves column 0 with no
                // cell at all, which an import reads as a blank required value.
                String[] cells = rows[r].split("\\|", -1);
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells.length; c++) {
                    if (!cells[c].isEmpty()) {
                        row.createCell(c).setCellValue(cells[c]);
                    }
                }
            }
            // The workbook must be written out before the bytes are taken, or the array would be
            // empty.
            workbook.write(out);
            return out.toByteArray();
        }
    }

    /** The first sheet of a downloaded workbook, a line per row, cells joined by '|', comments in braces. */
    private static String sheet(byte[] file) throws Exception {
        // WorkbookFactory detects the format from the bytes, so one helper reads both the .xls and
        // the .xlsx downloads.
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(file))) {
            StringBuilder text = new StringBuilder();
            for (Row row : workbook.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                // getLastCellNum is one past the last cell index, and missing cells are added as
                // empty strings so columns stay aligned: cells at 0 and 2 give "a||c". A row with
                // no cells returns -1 here and prints as an empty line.
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    Cell cell = row.getCell(c);
                    // DataFormatter yields the text as displayed rather than the raw value; a cell
                    // comment is appended in braces, so a blank cell carrying a comment prints as
                    // just "{...}", which the holiday error-file check relies on.
                    cells.add(cell == null ? "" : new DataFormatter().formatCellValue(cell)
                            + (cell.getCellComment() == null ? "" : "{" + cell.getCellComment().getString() + "}"));
                }
                // Every row, the last one included, ends with a newline, which lets tests match a
                // whole row as "\n...\n" or the end of the sheet with endsWith.
                text.append(String.join("|", cells)).append('\n');
            }
            return text.toString();
        }
    }

    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image has all pixels zero; only its size and its exact PNG bytes
        // matter to the tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Entry name and text of each entry of a zip (a .docx or a batch). */
    private static List<String> unzip(byte[] zip) throws IOException {
        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // Entries are read in archive order; the for-header advances to the next entry, and
            // IOUtils reads only to the end of the current one.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
                // Each entry's bytes are decoded as UTF-8 after its name and a newline, so a
                // nested zip entry such as a .docx inside a batch shows the "PK" signature of its
                // own bytes at the start of its text.
                entries.add(entry.getName() + "\n" + new String(IOUtils.toByteArray(in), UTF_8));
            }
        }
        return entries;
    }

    @Test
    public void accounts() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        // The list and form pages are opened before each submit, in the order a user would follow
        // them.
        b.page("/accounts").page("/accounts/new?REDIRECT_URL=/accounts");
        assertTrue(b.submit("/accounts/save", "REDIRECT_URL", "/accounts", "loginName", "t7acc", "plainPassword", "pw1", "enabled", "true",
                "memberOf", "3", "departmentOf", "601", "personInfo.code", "T7P1", "personInfo.nameZh", "测试甲").body.contains("保存成功"), b.body);
        // row returns the search result whose loginName equals t7acc; it supplies both the account
        // id and the nested person id that every later update must send back.
        JsonNode account = b.row("/accounts/search?loginName=t7acc", "loginName", "t7acc");
        assertEquals(account.path("person").path("nameZh").asText(), "测试甲");
        String id = account.path("id").asText(), personId = account.path("person").path("id").asText();
        // Once the login name is taken, the uniqueness check answers "false".
        assertEquals(b.get("/accounts/isUnique?loginName=t7acc").body, "false");
        assertTrue(b.page("/accounts/edit/" + id + "?REDIRECT_URL=/accounts").body.contains("value=\"t7acc\""), b.body);
        // The edit form must not echo the password that was saved in plain text.
        assertTrue(!b.body.contains("pw1"), b.body);
        b.submit("/accounts/update/" + id, "REDIRECT_URL", "/accounts", "id", id, "personId", personId, "loginName", "t7acc", "plainPassword", "pw2",
                "enabled", "true", "memberOf", "3", "departmentOf", "601", "personInfo.code", "T7P1", "personInfo.nameZh", "测试乙");
        assertTrue(b.page("/accounts/info/" + id).body.contains("测试乙"), b.body);
        // This update sends an empty plainPassword; the login with pw2 that follows comes after
        // it, so it exercises whether the blank value left pw2 in place.
        b.submit("/accounts/update/" + id, "REDIRECT_URL", "/accounts", "id", id, "personId", personId, "loginName", "t7acc", "plainPassword", "",
                "enabled", "true", "memberOf", "3", "departmentOf", "601", "personInfo.code", "T7P1", "personInfo.nameZh", "测试乙");
        // This session is opened before the department permission is saved below, so the later
        // department query shows the grant taking effect on a session that already exists.
        ProgramBrowser own = ProgramBrowser.login(port, "t7acc", "pw2");
        b.page("/accounts/authorize/" + id + "?REDIRECT_URL=/accounts").page("/accounts/shortcut?REDIRECT_URL=/accounts");
        // The JSON grants biz type 2 every menu ("*") while narrowing departments to 601 alone,
        // with allowAll false.
        b.send("POST", "/accounts/saveAuthorize/" + id, "application/json", ("[{\"accountAssoc\":" + id
                + ",\"bizTypeAssoc\":2,\"forMenu\":\"*\",\"departmentPermission\":{\"allowAll\":false,\"items\":[601]}}]").getBytes(UTF_8));
        assertTrue(b.body.contains("保存成功"), b.body);
        assertEquals(b.json("/accounts/authorize/get-datum/" + id).path("2").path("accountDataPermissions").get(0)
                .path("departmentPermission").path("items").toString(), "[601]");
        String permitted = own.get("/ws/select-department/departments/getByBizType?bizTypeId=2&permCode=*").body;
        // Under that grant the account's own session sees department code 0601 and not its sibling
        // 0602.
        assertTrue(permitted.contains("\"code\":\"0601\"") && !permitted.contains("\"code\":\"0602\""), permitted);
        assertTrue(b.get("/ws/account/search-by-login-name?loginName=t7").body.contains("\"loginName\":\"t7acc\""), b.body);

        // The exported sheet must contain the edited account as a whole row: login name, the
        // updated person name, the role and the department.
        assertTrue(sheet(b.post("/accounts/export", "exportType", "1").bytes).contains("\nt7acc|测试乙|数据录入员|计算机学院\n"));
        // With importType 1 the template holds only the header row, with no sample data.
        assertEquals(sheet(b.get("/accounts/downloadtemplate?importType=1").bytes), "登录名|用户名|成员角色|单位名称\n");
        String head = "登录名|用户名|成员角色|单位名称", good = "t7imp|导入甲|数据录入员|计算机学院";
        // The third sheet row, counting the header as row 1, names a department that does not
        // exist; the response reports row 3, and the good second row is not saved either, as the
        // next assert checks.
        b.upload("/accounts/import", "multipartFile", "a.xls", XLS, workbook(false, "用户", head, good, "t7bad|导入乙|数据审核员|无此学院"), "importType", "1");
        assertTrue(b.body.contains("\"row\":3") && b.body.contains("所属单位不存在"), b.body);
        assertNull(b.row("/accounts/search?loginName=t7imp", "loginName", "t7imp"));
        // The same header and good row without the bad row now import.
        assertTrue(b.upload("/accounts/import", "multipartFile", "a.xls", XLS, workbook(false, "用户", head, good), "importType", "1").body.contains("导入成功"), b.body);
        String imported = "" + b.id("/accounts/search?loginName=t7imp", "loginName", "t7imp");
        // Logging in as the imported account with this password must fail.
        assertTrue(new ProgramBrowser(port).login("t7imp", "11111111", null).body.contains("\"result\":false"), "imported accounts share a fixed password");
        // Setting pw3 through the update form lets the imported account log in on the next line.
        b.submit("/accounts/update/" + imported, "REDIRECT_URL", "/accounts", "id", imported, "personId", b.row("/accounts/search?loginName=t7imp", "loginName", "t7imp")
                .path("person").path("id").asText(), "loginName", "t7imp", "plainPassword", "pw3", "enabled", "true", "memberOf", "3", "departmentOf", "601",
                "personInfo.code", "t7imp", "personInfo.nameZh", "导入甲");
        ProgramBrowser.login(port, "t7imp", "pw3");

        // Account id 1 is refused for deletion with the message about super administrators.
        assertTrue(b.submit("/accounts/delete", "REDIRECT_URL", "/accounts", "ids", "1").body.contains("所选人员有超级管理员不允许被删除"), b.body);
        // Repeating the "ids" parameter deletes both accounts in one request.
        assertTrue(b.submit("/accounts/delete", "REDIRECT_URL", "/accounts", "ids", id, "ids", imported).body.contains("删除成功"), b.body);
        assertNull(b.row("/accounts/search?loginName=t7acc", "loginName", "t7acc"));
        // Deletion also removes the account's member-role rows, so the join table holds none for
        // its id.
        assertEquals(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ACCOUNT_MEMBER_ROLE WHERE ACCOUNT_ID = ?", Integer.class, Long.valueOf(id)), (Integer) 0);
    }

    @Test
    public void roles() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        b.page("/roles").page("/roles/new?REDIRECT_URL=/roles");
        assertTrue(b.submit("/roles/save", "REDIRECT_URL", "/roles", "nameZh", "测试角色", "nameEn", "T7Role").body.contains("保存成功"), b.body);
        // The same search URL is reused for each lookup; b.id gives the new role's id from the row
        // whose Chinese name matches.
        String all = "/roles/search?queryPage__=1,100", id = "" + b.id(all, "nameZh", "测试角色");
        b.page("/roles/edit/" + id + "?REDIRECT_URL=/roles");
        // The update renames the role and also sets its identity and biz type.
        b.submit("/roles/update/" + id, "REDIRECT_URL", "/roles", "id", id, "nameZh", "测试角色二", "nameEn", "T7Role2", "identity", "ADMINISTRATOR", "bizType", "1");
        assertNotNull(b.row(all, "nameZh", "测试角色二"), b.body);
        // The authorize page offers persons:info as a checkbox value, which the next submit then
        // grants.
        assertTrue(b.page("/roles/authorize/" + id + "?REDIRECT_URL=/roles").body.contains("value=\"persons:info\""), b.body);
        // Both permission codes are sent as repeated permCodes parameters; the info page then
        // shows the menu name they belong to.
        b.submit("/roles/saveAuthorize/" + id, "REDIRECT_URL", "/roles", "id", id, "permCodes", "persons:menu", "permCodes", "persons:info");
        assertTrue(b.page("/roles/info/" + id).body.contains("人员管理"), b.body);
        // Role id 2 is refused as a default system role.
        assertTrue(b.submit("/roles/delete", "REDIRECT_URL", "/roles", "ids", "2").body.contains("存在系统默认角色，不允许进行删除"), b.body);
        assertTrue(b.submit("/roles/delete", "REDIRECT_URL", "/roles", "ids", id).body.contains("删除成功"), b.body);
        assertNull(b.row(all, "nameZh", "测试角色二"));
    }

    @Test
    public void persons() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        b.page("/persons").page("/persons/new?REDIRECT_URL=/persons");
        byte[] portrait = png(2, 2);
        // A multipart save with a 2x2 PNG portrait; the family members travel as a JSON string
        // field rather than as form fields.
        b.upload("/persons/save", "portrait", "a.png", "image/png", portrait, "REDIRECT_URL", "/persons", "code", "T7P2", "nameZh", "张三丰",
                "genderAssoc", "1", "birthday", "1990-02-03", "familyContactInfo.address", "武当山", "familyMemberJSON", "[{\"name\":\"李四\",\"relation\":\"父亲\"}]");
        // A 302 redirect marks a successful save; a form page with errors would come back with
        // status 200.
        assertEquals(b.status, 302, b.body);
        String all = "/persons/search?queryPage__=1,100";
        JsonNode person = b.row(all, "code", "T7P2");
        assertEquals(person.path("family").path("members").get(0).path("name").asText(), "李四");
        String id = person.path("id").asText();
        // The stored portrait comes back byte for byte as uploaded.
        assertEquals(b.get("/persons/avatar/" + id).bytes, portrait);
        assertTrue(b.page("/persons/edit/" + id + "?REDIRECT_URL=/persons").body.contains("武当山"), b.body);
        // A part with null name, type and bytes sends no new picture, and portraitId refers to the
        // existing one, so the update changes the family list and keeps the portrait.
        b.upload("/persons/update/" + id, "portrait", null, null, null, "REDIRECT_URL", "/persons", "id", id, "portraitId",
                person.path("portrait").path("id").asText(), "code", "T7P2", "nameZh", "张三丰", "familyContactInfo.address", "武当山",
                "familyMemberJSON", "[{\"name\":\"李四\",\"relation\":\"父亲\"},{\"name\":\"王二\",\"relation\":\"兄\"}]");
        assertEquals(b.status, 302, b.body);
        assertEquals(b.row(all, "code", "T7P2").path("family").path("members").size(), 2);
        assertTrue(b.page("/persons/info/" + id).body.contains("王二"), b.body);
        assertTrue(b.get("/ws/person/query-by-term?term=T7P2").body.contains("张三丰"), b.body);

        // the English name is filled from the pinyin of the Chinese one by a background job
        b.page("/persons/refresh-pinyin-name?REDIRECT_URL=/persons");
        // The refresh request answers at once with a single word token while the job runs in the
        // background.
        assertTrue(b.post("/persons/refresh-pinyin-name").body.matches("\\w+"), b.body);
        // The loop polls the search up to 50 times at 100 ms, about 5 seconds in all, stopping
        // early once the name has been filled.
        for (int i = 0; i < 50 && !"Zhang Sanfeng".equals(b.row(all, "code", "T7P2").path("nameEn").asText()); i++) {
            Thread.sleep(100);
        }
        // The check after the loop is what fails the test if the job never finished in time.
        assertEquals(b.row(all, "code", "T7P2").path("nameEn").asText(), "Zhang Sanfeng");
        b.submit("/persons/delete", "REDIRECT_URL", "/persons", "ids", id);
        assertNull(b.row(all, "code", "T7P2"));
    }

    @Test
    public void departments() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        b.page("/departments").page("/departments/new?REDIRECT_URL=/departments");
        // A new department under 601, marked as teaching and a college, and attached to biz type
        // 2.
        assertTrue(b.submit("/departments/save", "REDIRECT_URL", "/departments", "code", "T701", "nameZh", "测试学院", "type", "ACADEMY",
                "parent", "601", "isTeaching", "1", "college", "true", "bizTypes", "2").body.contains("保存成功"), b.body);
        String id = "" + b.id("/departments/search?code=T701", "code", "T701");
        assertEquals(b.get("/departments/isUnique?code=T701").body, "false");
        // With its own id passed, the uniqueness check excludes the record itself and answers
        // "true".
        assertEquals(b.get("/departments/isUnique?code=T701&id=" + id).body, "true");
        b.page("/departments/edit/" + id + "?REDIRECT_URL=/departments");
        b.submit("/departments/update/" + id, "REDIRECT_URL", "/departments", "id", id, "code", "T701", "nameZh", "测试学院二", "type", "ACADEMY",
                "parent", "601", "isTeaching", "1", "college", "true", "bizTypes", "2");
        assertTrue(b.page("/departments/info/" + id).body.contains("测试学院二"), b.body);
        // The export row lists name, code and parent department name in that order.
        assertTrue(sheet(b.get("/departments/export").bytes).contains("\n测试学院二|T701|计算机学院|"));
        String head = "单位名称|单位号|上级部门|部门类型|是否教学单位", good = "导入学院|T702|计算机学院|院系|是";
        assertEquals(sheet(b.get("/departments/downloadTemplate").bytes), head + "\n");
        b.page("/departments/import/new?REDIRECT_URL=/departments");
        // The second data row repeats the existing code T701, so the upload reports it and T702
        // from the first row is not created either.
        b.upload("/departments/import/upload", "importFile", "d.xls", XLS, workbook(false, "s", head, good, "重复学院|T701|计算机学院|院系|否"));
        assertTrue(b.body.contains("重复学院--与已存在的单位号重复!"), b.body);
        assertNull(b.row("/departments/search?code=T702", "code", "T702"));
        assertTrue(b.upload("/departments/import/upload", "importFile", "d.xls", XLS, workbook(false, "s", head, good)).body.contains("导入成功"), b.body);
        String imported = "" + b.id("/departments/search?code=T702", "code", "T702");
        // The department type label given in the import file is stored as the enum value ACADEMY.
        assertEquals(b.row("/departments/search?code=T702", "code", "T702").path("type").asText(), "ACADEMY");
        assertTrue(b.get("/ws/select-department/departments/getAll").body.contains("\"code\":\"T702\""), b.body);
        // The new department appears in the college lookup because it was saved with college=true,
        // and in the biz type 2 lookup because of its bizTypes.
        assertTrue(b.get("/ws/select-department/departments/getAllByIsCollege").body.contains("\"code\":\"T701\""), b.body);
        assertTrue(b.get("/ws/select-department/departments/getOnlyByBizType?bizTypeId=2").body.contains("\"code\":\"T701\""), b.body);
        // The permCode lookup lists department code 0601 for the administrator.
        assertTrue(b.get("/ws/select-department/departments/permCode?permCode=departments:menu").body.contains("\"code\":\"0601\""), b.body);
        assertTrue(b.submit("/departments/delete", "REDIRECT_URL", "/departments", "ids", id, "ids", imported).body.contains("删除成功"), b.body);
        assertNull(b.row("/departments/search?code=T701", "code", "T701"));
    }

    @Test
    public void baseCodesAndBizTypes() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        String nation = "com.mirario.eams.system.basecodes.domain.model.Nation", base = "/basecodes/" + nation;
        b.page("/basecodes").page("/basecodes/typeMaintain").page(base + "/index").page(base + "/new?REDIRECT_URL=" + base + "/index");
        // The count of Nation codes is read before the save so the next check can expect exactly
        // one more.
        int count = b.row("/basecodes/search?queryPage__=1,100", "className", nation).path("count").asInt();
        assertTrue(b.submit(base + "/save", "REDIRECT_URL", base + "/index", "code", "T71", "nameZh", "测试族", "nameEn", "T7").body.contains("保存成功"), b.body);
        assertEquals(b.row("/basecodes/search?queryPage__=1,100", "className", nation).path("count").asInt(), count + 1);
        String id = "" + b.id(base + "/search?queryPage__=1,100", "code", "T71");
        assertEquals(b.get(base + "/isUnique?code=T71").body, "false");
        b.page(base + "/edit/" + id + "?REDIRECT_URL=" + base + "/index");
        b.submit(base + "/update/" + id, "REDIRECT_URL", base + "/index", "id", id, "code", "T71", "nameZh", "测试族二", "enabled", "true", "bizTypes", "2");
        assertTrue(b.page(base + "/info/" + id).body.contains("测试族二"), b.body);
        String type = "/basecodes/com.mirario.eams.system.basecodes.domain.model.IndexSystemType";
        // IndexSystemType id 1 is refused as default system data, a different type from the one
        // just edited.
        assertTrue(b.submit(type + "/delete", "REDIRECT_URL", type + "/index", "ids", "1").body.contains("存在系统默认数据，不允许删除"), b.body);
        assertTrue(b.submit(base + "/delete", "REDIRECT_URL", base + "/index", "ids", id).body.contains("删除成功"), b.body);
        assertNull(b.row(base + "/search?queryPage__=1,100", "code", "T71"));

        b.page("/bizTypes").page("/bizTypes/new?REDIRECT_URL=/bizTypes");
        // A biz type goes through the same save, edit, info and delete cycle, each step found by
        // its Chinese name.
        b.submit("/bizTypes/save", "REDIRECT_URL", "/bizTypes", "nameZh", "研究生", "nameEn", "Graduate");
        String bizType = "" + b.id("/bizTypes/search", "nameZh", "研究生");
        b.page("/bizTypes/edit/" + bizType + "?REDIRECT_URL=/bizTypes");
        b.submit("/bizTypes/update/" + bizType, "REDIRECT_URL", "/bizTypes", "id", bizType, "nameZh", "研究生院", "nameEn", "Graduate");
        assertTrue(b.page("/bizTypes/info/" + bizType).body.contains("研究生院"), b.body);
        b.submit("/bizTypes/delete", "REDIRECT_URL", "/bizTypes", "ids", bizType);
        assertNull(b.row("/bizTypes/search", "nameZh", "研究生院"));
    }

    @Test
    public void calendarsAndHolidays() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        b.page("/calendars").page("/calendars/new?REDIRECT_URL=/calendars");
        b.submit("/calendars/save", "REDIRECT_URL", "/calendars", "nameZh", "本科校历", "nameEn", "UG", "bizTypes", "2");
        String calendar = "" + b.id("/calendars/search", "nameZh", "本科校历");
        b.page("/calendars/edit/" + calendar + "?REDIRECT_URL=/calendars");
        b.submit("/calendars/update/" + calendar, "REDIRECT_URL", "/calendars", "id", calendar, "nameZh", "本科校历二", "nameEn", "UG", "bizTypes", "2");
        assertNotNull(b.row("/calendars/search", "nameZh", "本科校历二"));
        String semesters = "/semesters/" + calendar;
        String[] semester = { "REDIRECT_URL", semesters, "calendarAssoc", calendar, "code", "2026-1", "nameZh", "2026秋", "schoolYear", "2026-2027",
                "season", "AUTUMN", "startDate", "2026-09-01", "endDate", "2027-01-20", "enabled", "true", "countInTerm", "true" };
        // Semesters are managed under the calendar's id, so list, form and save all share the path
        // /semesters/{calendar}.
        b.page(semesters).page(semesters + "/new?REDIRECT_URL=" + semesters).submit(semesters + "/save", semester);
        assertTrue(b.page(semesters + "/search").body.contains("2026秋"), b.body);
        assertEquals(b.get(semesters + "/isUnique?code=2026-1").body, "false");
        // The semester id comes from the calendar's search row, which carries its semesters, the
        // new one first.
        String id = b.row("/calendars/search", "nameZh", "本科校历二").path("semesters").get(0).path("id").asText();
        b.page(semesters + "/edit/" + id + "?REDIRECT_URL=" + semesters);
        // Index 7 is the value after "nameZh" (REDIRECT_URL 0-1, calendarAssoc 2-3, code 4-5,
        // nameZh 6-7), so only the name changes for the update.
        semester[7] = "2026秋季";
        // The same form array is sent again through with, together with the "id" pair the update
        // needs.
        b.submit(semesters + "/update/" + id, with(semester, "id", id));
        assertTrue(b.page(semesters + "/search").body.contains("2026秋季"), b.body);
        b.submit(semesters + "/delete", "REDIRECT_URL", semesters, "ids", id);
        assertTrue(!b.page(semesters + "/search").body.contains("2026秋季"), b.body);
        b.submit("/calendars/delete", "REDIRECT_URL", "/calendars", "ids", calendar);
        assertNull(b.row("/calendars/search", "nameZh", "本科校历二"));

        // The bare /holiday path redirects to the search page.
        assertEquals(b.get("/holiday").location, "/holiday/search");
        b.page("/holiday/search").page("/holiday/new?REDIRECT_URL=/holiday/search");
        b.submit("/holiday/save", "REDIRECT_URL", "/holiday/search", "nameZh", "国庆节", "nameEn", "National Day", "date", "2026-10-01");
        String holiday = "" + b.id("/holiday/search-data", "nameZh", "国庆节");
        b.page("/holiday/edit/" + holiday + "?REDIRECT_URL=/holiday/search");
        b.submit("/holiday/update/" + holiday, "REDIRECT_URL", "/holiday/search", "id", holiday, "nameZh", "国庆", "nameEn", "National Day", "date", "2026-10-02");
        assertEquals(b.row("/holiday/search-data", "nameZh", "国庆").path("date").asText(), "2026-10-02");
        String template = sheet(b.get("/holiday/import/new/template").bytes);
        // The template starts with two header lines: the display titles, then the field names
        // nameZh, nameEn and date.
        assertTrue(template.startsWith("中文名称|英文名称|日期\nnameZh|nameEn|date\n"), template);
        String[] rows = template.split("\n");
        b.page("/holiday/import/new?REDIRECT_URL=/holiday/search");
        // The upload copies the template's first three lines as they are, then adds a valid row
        // and a row whose first cell is missing.
        byte[] bad = workbook(true, "Sheet1", rows[0], rows[1], rows[2], "元旦|New Year|2027-01-01", "|Labour Day|2027-05-01");
        b.upload("/holiday/import/new/upload", "importFile", "h.xlsx", XLSX, bad);
        assertTrue(b.body.contains("\"success\":false") && b.body.contains("必填"), b.body);
        // The error messages come back as the JSON content field, and are sent back unchanged to
        // build the error file.
        String errors = JSON.readTree(b.body).path("content").asText();
        // The same file plus the error messages returns a workbook in which the faulty cell
        // carries the message as a cell comment.
        b.upload("/holiday/import/download-error-file", "importFile", "h.xlsx", XLSX, bad, "errorMessages", errors);
        // The last row shows the blank Chinese name cell carrying only its required-field comment,
        // followed by the row's other two values.
        assertTrue(sheet(b.bytes).endsWith("\n{必填}|Labour Day|2027-05-01\n"), sheet(b.bytes));
        // The valid row in the failed file was not imported either.
        assertNull(b.row("/holiday/search-data", "nameZh", "元旦"));
        // Without the faulty row the same upload succeeds and the date is stored as given.
        b.upload("/holiday/import/new/upload", "importFile", "h.xlsx", XLSX, workbook(true, "Sheet1", rows[0], rows[1], rows[2], "元旦|New Year|2027-01-01"));
        assertTrue(b.body.contains("导入成功"), b.body);
        assertEquals(b.row("/holiday/search-data", "nameZh", "元旦").path("date").asText(), "2027-01-01");
        b.submit("/holiday/delete", "REDIRECT_URL", "/holiday/search", "ids", holiday);
        assertNull(b.row("/holiday/search-data", "nameZh", "国庆"));
    }

    @Test
    public void menusTableMoldsAndDongleUsers() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        // A full update form for menu 2; its last element is the needNorvaVik flag of the
        // table-permission button, set to "1".
        String[] menu = { "REDIRECT_URL", "/menus", "id", "2", "code", "10.01", "nameZh", "账号管理", "nameEn", "Accounts", "identity", "ADMINISTRATOR",
                "bizTypes", "1", "enabled", "true", "authorityable", "true", "button_table-permission.enabled", "1", "button_table-permission.needNorvaVik", "1" };
        b.page("/menus").page("/menus/info/2").page("/menus/edit/2?REDIRECT_URL=/menus").submit("/menus/update/2", menu);
        // The edit page shows the flag as the selected option "1" after the update.
        assertTrue(b.page("/menus/edit/2?REDIRECT_URL=/menus").body.contains("needNorvaVik\"><option value=\"1\" selected=\"selected\">"), b.body);

        // a dongle bound to TEST; only the buttons that need the dongle can be granted to it
        b.page("/super-dog-user").page("/super-dog-user/new?REDIRECT_URL=/super-dog-user");
        // TEST's account id is 1000000 and it has no dongle yet, so alreadyBind is false.
        assertEquals(b.get("/super-dog-user/get-account-info?loginName=TEST").body, "{\"accountId\":1000000,\"alreadyBind\":false}");
        b.submit("/super-dog-user/save", "REDIRECT_URL", "/super-dog-user", "accountAssoc", "1000000", "loginName", "TEST", "dogId", "77");
        String dogUser = "" + b.id("/super-dog-user/search", "dogId", "77");
        assertTrue(b.get("/super-dog-user/get-account-info?loginName=TEST").body.contains("\"alreadyBind\":true"), b.body);
        // The authorize page offers tablePermission:menu, the button whose needNorvaVik flag was
        // just set.
        assertTrue(b.page("/super-dog-user/authorize/" + dogUser + "?REDIRECT_URL=/super-dog-user").body.contains("value=\"tablePermission:menu\""), b.body);
        b.submit("/super-dog-user/saveAuthorize/" + dogUser, "REDIRECT_URL", "/super-dog-user", "id", dogUser, "permCodes", "tablePermission:menu");
        // After the grant the same permission box is rendered as checked.
        assertTrue(b.page("/super-dog-user/authorize/" + dogUser).body.contains("checked=\"checked\" value=\"tablePermission:menu\""), b.body);
        b.submit("/super-dog-user/delete", "REDIRECT_URL", "/super-dog-user", "ids", dogUser);
        assertNull(b.row("/super-dog-user/search", "dogId", "77"));
        // The last element of the menu form is needNorvaVik, reset to "0" so the seeded menu
        // returns to that setting.
        menu[menu.length - 1] = "0";
        b.submit("/menus/update/2", menu);
        assertTrue(b.page("/menus/edit/2?REDIRECT_URL=/menus").body.contains("<option value=\"0\" selected=\"selected\">"), b.body);

        // a table mold gets its menu, coded by GET_MENU_CODE under 13.01.01
        String menus = "/menus/search?queryPage__=1,500";
        b.page("/table-mold").page("/table-mold/new?REDIRECT_URL=/table-mold");
        b.submit("/table-mold/save", "REDIRECT_URL", "/table-mold", "code", "T7M", "nameZh", "教学表单", "nameEn", "Teaching");
        String mold = "" + b.id("/table-mold/search", "code", "T7M");
        JsonNode moldMenu = b.row(menus, "nameZh", "教学表单");
        // The mold's menu links to /datawarehouse/tableMold/{id} and hangs under 13.01.01.
        assertEquals(moldMenu.path("url").asText(), "/datawarehouse/tableMold/" + mold);
        assertEquals(moldMenu.path("parentCode").asText(), "13.01.01");
        // Its permission code embeds the menu's own code between "datawarehouse:" and ":menu".
        assertEquals(moldMenu.path("permCode").asText(), "datawarehouse:" + moldMenu.path("code").asText() + ":menu");
        assertEquals(b.get("/table-mold/isUnique?code=T7M").body, "false");
        b.page("/table-mold/edit/" + mold + "?REDIRECT_URL=/table-mold");
        b.submit("/table-mold/update/" + mold, "REDIRECT_URL", "/table-mold", "id", mold, "code", "T7M", "nameZh", "教学表单二", "nameEn", "Teaching", "enabled", "true");
        assertTrue(b.page("/table-mold/info/" + mold).body.contains("教学表单二"), b.body);
        // Renaming the mold renames its menu too.
        assertNotNull(b.row(menus, "nameZh", "教学表单二"));
        // the seeded mold 9999 has no menu yet: its update makes one, with a permission of its own
        b.page("/table-mold/edit/9999?REDIRECT_URL=/table-mold").submit("/table-mold/update/9999", "REDIRECT_URL", "/table-mold", "id", "9999",
                "code", "BASE_CODE", "nameZh", "基础代码", "nameEn", "Base Code", "enabled", "true");
        // The seeded mold's new menu is found by its url, since its code is generated.
        moldMenu = b.row(menus, "url", "/datawarehouse/tableMold/9999");
        assertEquals(moldMenu.path("permCode").asText(), "datawarehouse:" + moldMenu.path("code").asText() + ":menu");
        b.submit("/table-mold/delete", "REDIRECT_URL", "/table-mold", "ids", mold);
        assertNull(b.row("/table-mold/search", "code", "T7M"));
        // Deleting the mold also deletes its menu.
        assertNull(b.row(menus, "nameZh", "教学表单二"));
    }

    @Test
    public void paramsFilesImagesAndDocuments() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        // A fresh temporary folder becomes the upload path, so files written here are what the
        // image URL serves.
        File folder = Files.createTempDirectory("eams-files").toFile();
        b.page("/params").page("/params/search").submit("/params/update", "REDIRECT_URL", "/params/search", "key", "server.upload-file-path", "value", folder.getPath());
        assertEquals(b.row("/params/search-data", "key", "server.upload-file-path").path("value").asText(), folder.getPath());
        Files.write(new File(folder, "logo.png").toPath(), png(3, 2));
        // The served logo.png decodes to the 3x2 image just written into the folder, showing that
        // the parameter change took effect.
        BufferedImage served = ImageIO.read(new ByteArrayInputStream(b.get("/image/logo.png").bytes));
        assertEquals(served.getWidth() + "x" + served.getHeight(), "3x2");

        byte[] image = png(4, 4);
        // The upload answers with JSON whose link field is the load URL of the stored image.
        b.upload("/ws/structured-document/upload-images", "file", "t7.png", "image/png", image, "url", "/ws/structured-document/load-images/");
        String link = JSON.readTree(b.body).path("link").asText();
        assertEquals(b.get(link).bytes, image);
        b.page("/files");
        assertNotNull(b.row("/files/search", "name", "t7.png"), b.body);
        // Removing the image by its link answers {"result":true} and also drops it from the file
        // list.
        assertEquals(b.post("/ws/structured-document/remove-images", "src", link).body, "{\"result\":true}");
        assertNull(b.row("/files/search", "name", "t7.png"));
        // The template row is inserted directly, its id drawn from the sequence with Oracle-style
        // NEXTVAL FROM DUAL, which the H2 Oracle mode accepts.
        Long template = jdbcTemplate.queryForObject("SELECT SEQ_STRUCTURED_DOCUMENT_TMPL.NEXTVAL FROM DUAL", Long.class);
        jdbcTemplate.update("INSERT INTO STRUCTURED_DOCUMENT_TMPL (ID, BIZ_TYPE_ID, MODULE, NAME, LANGUAGE, DOCUMENT_TEMPLATE, EDIT_CONTROL, ENABLED)"
                + " VALUES (?, 1, 'course', '课程说明', 'zh', '<p>模板</p>', '{}', 1)", template);
        assertTrue(b.get("/ws/structured-document/getTemplate?structuredDocumentTemplateId=" + template).body.contains("\"name\":\"课程说明\""), b.body);

        // The answer is a .docx, which is a zip, so its word/document.xml entry must hold the
        // converted paragraph text.
        b.post("/utils/msoffice/html-to-docx/convert", "param", "{\"html\":\"<html><body><p>你好 docx</p></body></html>\",\"title\":\"t\"}");
        assertTrue(unzip(b.bytes).stream().anyMatch(e -> e.startsWith("word/document.xml\n") && e.contains("你好 docx")));
        b.post("/utils/msoffice/html-to-docx/convert-batch", "paramList", "[{\"html\":\"<p>一</p>\",\"title\":\"a\"},{\"html\":\"<p>二</p>\",\"title\":\"b\"}]", "zipFileName", "z");
        List<String> docs = unzip(b.bytes);
        assertEquals(docs.size(), 2);
        // The batch answer is a zip holding one .docx per item, named after each title, in the
        // order sent.
        assertTrue(docs.get(0).startsWith("a.docx\nPK") && docs.get(1).startsWith("b.docx\nPK"));
        // The pinyin endpoints answer plain text: lower case words for plain text, and a
        // capitalised surname and given name for a personal name.
        assertEquals(b.get("/ws/pin-yin/chinese?text=" + URLEncoder.encode("你好", "UTF-8")).body, "ni hao");
        assertEquals(b.get("/ws/pin-yin/chinese-name?text=" + URLEncoder.encode("单田芳", "UTF-8")).body, "Shan Tianfang");
    }

    @Test
    public void logs() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        b.page("/login-logs").page("/login-logs/new?bizTypeId=1&REDIRECT_URL=/login-logs");
        // A login log for person 1 on biz type 1; the search finds it by its IP.
        b.submit("/login-logs/save", "REDIRECT_URL", "/login-logs", "personAssoc", "1", "loginDate", "2026-12-01 08:00:00", "loginIp", "10.0.0.7", "loginType", "true");
        String log = "" + b.id("/login-logs/search", "loginIp", "10.0.0.7");
        b.page("/login-logs/edit/" + log + "?bizTypeId=1&REDIRECT_URL=/login-logs");
        b.submit("/login-logs/update/" + log, "REDIRECT_URL", "/login-logs", "id", log, "personAssoc", "1", "loginDate", "2026-12-02 09:00:00", "loginIp", "10.0.0.9");
        // The listing's vmDate shows the login date from the update.
        assertEquals(b.row("/login-logs/search", "loginIp", "10.0.0.9").path("vmDate").asText(), "2026-12-02 09:00:00");
        assertTrue(b.page("/login-logs/info/" + log).body.contains("10.0.0.9"), b.body);
        b.submit("/login-logs/delete", "REDIRECT_URL", "/login-logs", "ids", log);
        assertNull(b.row("/login-logs/search", "loginIp", "10.0.0.9"));

        // nothing in the program writes original logs: one is put in the table
        Long original = jdbcTemplate.queryForObject("SELECT SEQ_ORIGINAL_LOGS.NEXTVAL FROM DUAL", Long.class);
        // The row's id comes from the sequence so the test can look it up and delete it by that
        // id.
        jdbcTemplate.update("INSERT INTO ORIGINAL_LOGS (ID, OPERATE_PERSON, OPERATE_TIME, OPERATE_TYPE, OPERATE_TABLE, OPERATE_CONTENT)"
                + " VALUES (?, '系统管理员', CURRENT_TIMESTAMP, 1, 'T7_TABLE', '修改了一行')", original);
        String base = "/bizType/1/original-logs";
        b.page(base);
        // b.id returns a long, so the boxed sequence value is cast to compare them.
        assertEquals(b.id(base + "/search?operateTableLike=T7", "operateTable", "T7_TABLE"), (long) original);
        // The operator search lists the operator names found in the log rows.
        assertTrue(b.post(base + "/searchOperatePerson").body.contains("系统管理员"), b.body);
        assertTrue(b.page(base + "/info/" + original).body.contains("修改了一行"), b.body);
        assertTrue(b.submit(base + "/delete", "REDIRECT_URL", base, "ids", "" + original).body.contains("删除成功"), b.body);
        assertNull(b.row(base + "/search", "operateTable", "T7_TABLE"));
    }

    @Test
    public void noticesAndAnnouncements() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        String notices = "/bizType/1/notice";
        // A notice form as name/value pairs; index 3 holds the value of "norm".
        String[] notice = { "REDIRECT_URL", notices, "norm", "生师比", "normSuperior", "师资", "applicationType", "修改", "tasksAssigned", "任务一",
                "startEndTime", "2026-12", "originalCollector", "张三", "firstTrial", "李四", "applicationReason", "口径调整", "applicationTime", "2026-12-01",
                "normStatus", "1", "normRole", "3" };
        b.page(notices).page(notices + "/new?REDIRECT_URL=" + notices).submit(notices + "/save", notice);
        String id = "" + b.id(notices + "/search", "norm", "生师比");
        assertTrue(b.post(notices + "/searchFourInfo").body.contains("生师比"), b.body);
        b.page(notices + "/edit/" + id + "?REDIRECT_URL=" + notices);
        // Only the norm value changes; the update resends the whole form with the id.
        notice[3] = "生师比二";
        b.submit(notices + "/update/" + id, with(notice, "id", id));
        assertTrue(b.page(notices + "/info/" + id).body.contains("生师比二"), b.body);
        b.submit(notices + "/delete", "REDIRECT_URL", notices, "ids", id);
        assertNull(b.row(notices + "/search", "norm", "生师比二"));

        String announcements = "/bizType/1/announcement";
        b.page(announcements).page(announcements + "/new?REDIRECT_URL=" + announcements);
        // a form without its creation date: the page lists the field the code rejects
        b.post(announcements + "/save", "REDIRECT_URL", announcements, "announcementName", "停电通知", "announcementInfo", "周六停电",
                "relatedDocumentsAddr", "/docs/a.pdf", "roleAssoc", "1");
        // Without createTime the save is rejected with an error page that names the field, and no
        // announcement is stored.
        assertTrue(b.body.contains("提交的数据有误") && b.body.contains("<span>createTime</span>"), b.body);
        assertNull(b.row(announcements + "/search", "announcementName", "停电通知"));
        b.submit(announcements + "/save", "REDIRECT_URL", announcements, "announcementName", "停电通知", "announcementInfo", "周六停电",
                "relatedDocumentsAddr", "/docs/a.pdf", "roleAssoc", "1", "createTime", "2026-12-01");
        id = "" + b.id(announcements + "/search", "announcementName", "停电通知");
        // filtered by its creation date
        assertNotNull(b.row(announcements + "/search?createTime=2026-12-01", "announcementName", "停电通知"));
        // A search for the previous day must not find it.
        assertNull(b.row(announcements + "/search?createTime=2026-11-30", "announcementName", "停电通知"));
        assertTrue(b.post(announcements + "/searchFourInfo").body.contains("停电通知"), b.body);
        b.page(announcements + "/edit/" + id + "?REDIRECT_URL=" + announcements);
        b.submit(announcements + "/update/" + id, "REDIRECT_URL", announcements, "id", id, "announcementName", "停电通知二", "announcementInfo", "周日停电",
                "relatedDocumentsAddr", "/docs/a.pdf", "roleAssoc", "1", "createTime", "2026-12-02");
        assertTrue(b.page(announcements + "/info/" + id).body.contains("停电通知二"), b.body);
        b.submit(announcements + "/delete", "REDIRECT_URL", announcements, "ids", id);
        assertNull(b.row(announcements + "/search", "announcementName", "停电通知二"));
    }

    @Test
    public void tagsAndTodos() throws Exception {
        ProgramBrowser b = ProgramBrowser.admin(port);
        String person = "com.mirario.eams.system.person.domain.model.Person", tags = "/tags/" + person;
        b.page("/tags").page(tags + "/search").page(tags + "/new?REDIRECT_URL=" + tags + "/search");
        b.submit(tags + "/save", "REDIRECT_URL", tags + "/search", "nameZh", "骨干教师", "nameEn", "Key", "bizTypes", "2");
        String id = "" + b.id(tags + "/search-data", "nameZh", "骨干教师");
        // After this save the Person tag meta counts exactly one tag.
        assertEquals(b.row("/tags/index-data", "tagMetaClassName", person).path("meta2count").asInt(), 1);
        b.page(tags + "/edit/" + id + "?REDIRECT_URL=" + tags + "/search");
        // The update also moves the tag from biz type 2 to 1.
        b.submit(tags + "/update/" + id, "REDIRECT_URL", tags + "/search", "id", id, "nameZh", "骨干教师二", "nameEn", "Key", "bizTypes", "1");
        assertTrue(b.page("/tags/info/" + id).body.contains("骨干教师二"), b.body);
        b.submit("/tags/delete", "REDIRECT_URL", tags + "/search", "ids", id);
        assertNull(b.row(tags + "/search-data", "nameZh", "骨干教师二"));

        // todos come from other modules: one is put in the table for the administrator's person (1)
        Long todo = jdbcTemplate.queryForObject("SELECT SEQ_TODO.NEXTVAL FROM DUAL", Long.class);
        jdbcTemplate.update("INSERT INTO TODO (ID, TITLE, DESCRIPTION, DONE, ASSIGNEE_PERSON_ID, CREATE_DATE_TIME, URI)"
                + " VALUES (?, '审核数据', '本周内', 0, 1, CURRENT_TIMESTAMP, '/home')", todo);
        assertTrue(b.get("/todos").body.contains("审核数据"), b.body);
        // A PUT with no content type and no body flips the done flag.
        b.send("PUT", "/todos/toggleDone/" + todo, null, null);
        assertTrue(JSON.readTree(b.get("/todos").body).get(0).path("done").asBoolean(), b.body);
        assertEquals(b.get("/todos/page/" + todo).body, "true");
        b.post("/todos/assign/" + todo, "assigneeId", "2");
        assertEquals(b.get("/todos/page/" + todo).body, "false");
        assertTrue(!b.get("/todos").body.contains("审核数据"), b.body);
        b.send("DELETE", "/todos/delete/" + todo, null, null);
        // A delete by a user who is no longer the assignee leaves the row in place.
        assertEquals(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM TODO WHERE ID = ?", Integer.class, todo), (Integer) 1);
        // After reassignment to person 1 the same delete removes the row.
        b.post("/todos/assign/" + todo, "assigneeId", "1");
        b.send("DELETE", "/todos/delete/" + todo, null, null);
        assertEquals(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM TODO WHERE ID = ?", Integer.class, todo), (Integer) 0);
    }
}
