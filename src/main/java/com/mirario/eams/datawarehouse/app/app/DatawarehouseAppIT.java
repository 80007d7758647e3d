/*
 * Runs the data warehouse services through their Spring beans against a Flyway-prepared database.
 * The tests form a chain through dependsOnMethods. The first creates the table and its fields; the
 * next alters a field; testImport loads rows. Several tests then depend on those rows: the field
 * edit, the non-admin query, the query itself, both exports, the categories and validators, and
 * finally the removal of rows, fields and table. State passes between tests only through the table
 * field and the database, so every test after the first relies on the order TestNG derives from
 * dependsOnMethods. Tests that depend only on testImport have no fixed order among themselves.
 */
package com.mirario.eams.datawarehouse.app.app;

import com.mirario.eams.dataexport.app.DataExportApp;
import com.mirario.eams.dataexport.app.export.DataExportQueryCmd;
import com.mirario.eams.dataimport.app.DataImportApp;
import com.mirario.eams.dataimport.app.ImportDataCmd;
import com.mirario.eams.dataquery.app.DataQueryApp;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldSaveCmd;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseUpdateCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.StatisticalTimeType;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.AllDataQueryCmd;
import com.mirario.eams.infras.progressbar.ProgressBar;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;
import com.mirario.eams.tablecategory.app.TableCategoryApp;
import com.mirario.eams.tablecategory.app.command.TableCategorySaveCmd;
import com.mirario.eams.tablecategory.app.command.TableCategoryUpdateCmd;
import com.mirario.eams.tablecategory.app.viewmodel.TableCategoryVm;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;
import com.mirario.eams.tablecategoryinfo.app.TableCategoryInfoApp;
import com.mirario.eams.tablecategoryinfo.app.command.TableCategoryInfoSaveCmd;
import com.mirario.eotq.dataValidator.app.DataValidatorApp;
import com.mirario.eotq.dataValidator.app.command.DataValidatorSaveCmd;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorQueryCmd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.joda.time.LocalDate;
import org.mockito.Mockito;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockServletContext;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * The data warehouse jobs through their beans: a data table with fields is created (real DDL), a
 * field altered, rows imported from an .xlsx, queried and exported, the table put in a category and
 * given a validator, its rows removed, the table renamed and dropped.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "datawarehouse" })
public class DatawarehouseAppIT extends FlywayIntegrationTests {

    // TABLE is the physical table name; SHEET serves as the business table name and as the sheet
    // name in imported workbooks.
    private static final String TABLE = "DW_IT_STUDENT";
    private static final String SHEET = "学生名单";

    @Autowired
    private DatawarehouseApp datawarehouseApp;
    @Autowired
    private DataFieldApp dataFieldApp;
    @Autowired
    private DataImportApp dataImportApp;
    @Autowired
    private DataQueryApp dataQueryApp;
    @Autowired
    private DataExportApp dataExportApp;
    @Autowired
    private TableCategoryApp tableCategoryApp;
    @Autowired
    private TableCategoryInfoApp tableCategoryInfoApp;
    @Autowired
    private DataValidatorApp dataValidatorApp;
    @Autowired
    private DatawarehouseRepository datawarehouseRepository;
    @Autowired
    private DataFieldRepository dataFieldRepository;
    @Autowired
    private TableMoldRepository tableMoldRepository;

    // Set by testCreateTableWithFields and read by every later test and by field(), which stores
    // it as each field's owning table.
    private DatawarehouseAssoc table;

    @Test
    public void testCreateTableWithFields() {
        // The table needs a mold assoc, so a mold is created first; testExportByMold later exports
        // through this same mold.
        TableMold mold = tableMoldRepository.newModel();
        mold.setCode("DW_IT");
        mold.setNameZh("测试模板");
        mold.setNameEn("Test Mold");
        mold.setEnabled(true);
        mold.saveOrUpdate();
        DatawarehouseSaveCmd cmd = new DatawarehouseSaveCmd();
        cmd.setBusinessTableName(SHEET);
        cmd.setPhysicsTableName(TABLE);
        cmd.setTableMoldAssoc(new TableMoldAssoc(mold.getId()));
        cmd.setStatisticalTime(StatisticalTimeType.POINT_OF_TIME);
        datawarehouseApp.executeSave(cmd);
        Assert.assertEquals(datawarehouseApp.getTableByName(TABLE).size(), 1);
        // The new table's id is found by scanning all tables for the physical name, and table is
        // then built from it.
        Datawarehouse datawarehouse = datawarehouseRepository.getAll().stream()
                .filter(d -> TABLE.equals(d.getPhysicsTableName())).findFirst().get();
        table = new DatawarehouseAssoc(datawarehouse.getId());

        // Three fields are created in order 1 to 3: XM is the only required one (see field()), and
        // RXRQ is a date with format YYYY-MM-DD.
        dataFieldApp.executeSave(field("姓名", "XM", "STRING_TYPE", 20L, 1L, null));
        dataFieldApp.executeSave(field("年龄", "NL", "LONG_TYPE", 3L, 2L, null));
        dataFieldApp.executeSave(field("入学日期", "RXRQ", "DATE_TYPE", 6L, 3L, "YYYY-MM-DD"));
        // Four columns are expected: the three fields plus POINT_OF_TIME, which goes with the
        // table's statistical time type.
        Assert.assertEquals(datawarehouseRepository.existsColumn(TABLE, Arrays.asList("XM", "NL", "RXRQ", "POINT_OF_TIME")).size(), 4);
    }

    @Test(dependsOnMethods = "testCreateTableWithFields")
    public void testAlterField() {
        // Widens NL from size 3 to 4. beforeSubmit must report result true before executeUpdate,
        // and the column must still exist afterwards.
        DataField age = fieldNamed("NL");
        DataFieldUpdateCmd cmd = new DataFieldUpdateCmd();
        BeanUtils.copyProperties(field("年龄", "NL", "LONG_TYPE", 4L, 2L, null), cmd);
        cmd.setId(age.getId());
        Assert.assertEquals(dataFieldApp.beforeSubmit(cmd, new Errors()).get("result"), true);
        dataFieldApp.executeUpdate(cmd);
        Assert.assertEquals(dataFieldRepository.getById(age.getId()).getDataSize(), Long.valueOf(4));
        Assert.assertEquals(datawarehouseRepository.existsColumn(TABLE, Collections.singletonList("NL")).size(), 1);
    }

    @Test(dependsOnMethods = "testAlterField")
    public void testImport() throws Exception {
        // the second row misses the required name: reported with its row, nothing is stored
        importRows(new Object[][] { { "张三", 18, "2019-09-01" }, { "", 19, "2019-09-01" } });
        // The blank name is in the second data row, which is sheet index 2 and so row 3 in the
        // message. The test expects that one message makes the import store no rows at all.
        List<?> messages = (List<?>) dataImportApp.getImportResult().get("excelImportResultMessages");
        Assert.assertEquals(messages.size(), 1);
        Assert.assertEquals(messageRow(messages.get(0)), 3);
        Assert.assertTrue(datawarehouseRepository.getDataByTableName(TABLE).isEmpty());

        // This second import reports nothing and stores both rows. The YEAR column holds the year
        // given in the command, "2019". The check on rows.get(0) assumes that 张三 comes back first.
        importRows(new Object[][] { { "张三", 18, "2019-09-01" }, { "李四", 19, "2020-09-01" } });
        Assert.assertTrue(((List<?>) dataImportApp.getImportResult().get("excelImportResultMessages")).isEmpty());
        List<Map<String, Object>> rows = datawarehouseRepository.getDataByTableName(TABLE);
        Assert.assertEquals(rows.size(), 2);
        Assert.assertEquals(rows.get(0).get("XM"), "张三");
        Assert.assertEquals(rows.get(0).get("YEAR"), "2019");
    }

    @Test(dependsOnMethods = "testImport")
    public void testEditFieldKeepsColumnData() {
        DataFieldUpdateCmd cmd = new DataFieldUpdateCmd();
        // Changing only the business name to 学生姓名 keeps the physical column XM, so the imported
        // value must survive the update.
        BeanUtils.copyProperties(field("学生姓名", "XM", "STRING_TYPE", 20L, 1L, null), cmd);
        cmd.setId(fieldNamed("XM").getId());
        dataFieldApp.executeUpdate(cmd);
        Assert.assertEquals(fieldNamed("XM").getBusinessFieldName(), "学生姓名");
        Assert.assertEquals(datawarehouseRepository.getDataByTableName(TABLE).get(0).get("XM"), "张三");
    }

    @Test(dependsOnMethods = "testImport")
    public void testNonAdminWithoutDepartmentsSeesNoRows() {
        // A DWH field is added for the query and deleted again before the assertion, so later
        // tests still see only the three fields.
        dataFieldApp.executeSave(field("单位号", "DWH", "STRING_TYPE", 10L, 4L, null));
        DataQueryCmd dataQueryCmd = new DataQueryCmd();
        dataQueryCmd.setDatawarehouseId(table.getId());
        dataQueryCmd.setAdmin(false);
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("admin", false);
        // A non-admin session with an empty departmentIds list is expected to see no rows, even
        // though two are stored.
        session.setAttribute("departmentIds", Collections.emptyList());
        List<?> list = (List<?>) datawarehouseApp.getEnteringInfoList(dataQueryCmd, session).get("data");
        dataFieldApp.executeDelete(new DataFieldAssoc[] { new DataFieldAssoc(fieldNamed("DWH").getId()) });
        Assert.assertTrue(list.isEmpty());
    }

    @Test(dependsOnMethods = "testImport")
    public void testQuery() {
        // The full-text search on 李四 must return exactly one row under this table's id in
        // resultMap.
        AllDataQueryCmd allDataQueryCmd = new AllDataQueryCmd();
        allDataQueryCmd.setQueryTerm("李四");
        Map<?, ?> resultMap = (Map<?, ?>) dataQueryApp.getSearchPageDatum(allDataQueryCmd).get("resultMap");
        Assert.assertEquals(((List<?>) resultMap.get(table.getId())).size(), 1);

        DataQueryCmd dataQueryCmd = new DataQueryCmd();
        dataQueryCmd.setDatawarehouseId(table.getId());
        dataQueryCmd.setAdmin(true);
        // searchJSON filters XM by 张. Of 张三 and 李四 only one row matches, which gives the expected
        // size of 1.
        dataQueryCmd.setSearchJSON("{\"XM\":\"张\"}");
        MockHttpSession session = new MockHttpSession();
        session.setAttribute("admin", true);
        List<?> list = (List<?>) datawarehouseApp.getEnteringInfoList(dataQueryCmd, session).get("data");
        Assert.assertEquals(list.size(), 1);
    }

    @Test(dependsOnMethods = "testQuery")
    public void testExport() throws Exception {
        DataExportQueryCmd cmd = new DataExportQueryCmd();
        cmd.setDatawarehouseIds(new DatawarehouseAssoc[] { table });
        cmd.setTableMoldIds(new TableMoldAssoc[0]);
        // The request gets a servlet context rooted in a fresh temporary directory, and the export
        // must write a non-empty body.
        MockHttpServletRequest request = new MockHttpServletRequest(
                new MockServletContext(Files.createTempDirectory("dw-export").toUri().toString()));
        MockHttpServletResponse response = new MockHttpServletResponse();
        dataExportApp.exportExcel(cmd, response, request, null, null, null, null);
        Assert.assertTrue(response.getContentAsByteArray().length > 0);
    }

    @Test(dependsOnMethods = "testQuery")
    public void testExportByMold() throws Exception {
        DataExportQueryCmd cmd = new DataExportQueryCmd();
        cmd.setDatawarehouseIds(new DatawarehouseAssoc[0]);
        // Exports by mold only, using the mold assoc stored on the table and no table ids.
        cmd.setTableMoldIds(new TableMoldAssoc[] { datawarehouseRepository.getByAssoc(table).getTableMoldAssoc() });
        MockHttpServletRequest request = new MockHttpServletRequest(
                new MockServletContext(Files.createTempDirectory("dw-export").toUri().toString()));
        MockHttpServletResponse response = new MockHttpServletResponse();
        dataExportApp.exportExcel(cmd, response, request, null, null, null, null);
        // The body is read as an .xls workbook. A last row index of 2 means three rows, which fits
        // one header row and the two imported rows.
        Assert.assertEquals(new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0).getLastRowNum(), 2);
    }

    @Test(dependsOnMethods = "testExport")
    public void testCategoriesAndValidators() {
        TableCategorySaveCmd category = new TableCategorySaveCmd();
        category.setName("学生");
        category.setAddTime(new LocalDate(2019, 9, 1));
        tableCategoryApp.executeSave(category);
        // The new category is taken as the first entry of the search page. After executeCopy under
        // a new name, two categories are expected.
        TableCategoryVm saved = (TableCategoryVm) ((List<?>) tableCategoryApp.getSearchPageDatum().get("data")).get(0);
        TableCategoryInfoSaveCmd info = new TableCategoryInfoSaveCmd();
        info.setTableCategoryAssoc(new TableCategoryAssoc(saved.getId()));
        info.setDatawarehouseAssoc(table);
        tableCategoryInfoApp.executeSave(info);
        TableCategoryUpdateCmd copy = new TableCategoryUpdateCmd();
        copy.setId(saved.getId());
        copy.setName("学生副本");
        tableCategoryApp.executeCopy(copy);
        Assert.assertEquals(((List<?>) tableCategoryApp.getSearchPageDatum().get("data")).size(), 2);

        DataValidatorSaveCmd validator = new DataValidatorSaveCmd();
        validator.setName("年龄");
        validator.setOrderBy(1L);
        validator.setDatawarehouseAssoc(table);
        validator.setRuleText("NL > 0");
        // The rule NL > 0 must be accepted. The second text, which holds a statement separator,
        // must be refused with false, so the table keeps a single validator.
        Assert.assertTrue(dataValidatorApp.executeSave(validator));
        validator.setRuleText("1; drop table DATAWAREHOUSE");
        Assert.assertFalse(dataValidatorApp.executeSave(validator));
        DataValidatorQueryCmd query = new DataValidatorQueryCmd();
        query.setDatawarehouseAssoc(table);
        Assert.assertEquals(((List<?>) dataValidatorApp.getSearchPageDatum(query).get("data")).size(), 1);
    }

    @Test(dependsOnMethods = "testCategoriesAndValidators")
    public void testRemoveRowsAndTable() {
        // Collects the ID column of every stored row; after dataRemove the table must be empty.
        Long[] ids = datawarehouseRepository.getDataByTableName(TABLE).stream()
                .map(row -> Long.valueOf(row.get("ID").toString())).toArray(Long[]::new);
        datawarehouseApp.dataRemove(table, ids);
        Assert.assertTrue(datawarehouseRepository.getDataByTableName(TABLE).isEmpty());

        // All fields of the table are deleted before the physical table is renamed to TABLE2,
        // which must then exist under the new name.
        dataFieldApp.executeDelete(dataFieldRepository.getDataFieldByDatawarehouse(table).stream()
                .map(f -> new DataFieldAssoc(f.getId())).toArray(DataFieldAssoc[]::new));
        DatawarehouseUpdateCmd rename = new DatawarehouseUpdateCmd();
        rename.setId(table.getId());
        rename.setBusinessTableName(SHEET);
        rename.setPhysicsTableName(TABLE + "2");
        rename.setTableMoldAssoc(datawarehouseRepository.getByAssoc(table).getTableMoldAssoc());
        rename.setStatisticalTime(StatisticalTimeType.POINT_OF_TIME);
        datawarehouseApp.executeUpdate(rename);
        Assert.assertEquals(datawarehouseApp.getTableByName(TABLE + "2").size(), 1);
        // Deleting through the same assoc must remove the renamed table, so the lookup by TABLE2
        // comes back empty.
        datawarehouseApp.executeDelete(new DatawarehouseAssoc[] { table });
        Assert.assertTrue(datawarehouseApp.getTableByName(TABLE + "2").isEmpty());
    }

    // Builds an .xlsx in memory: row 0 holds the three business field names as titles, followed by
    // one row per entry. Name and date are text cells and age is numeric. The same bytes go in as
    // the multipart file and as the input stream. The progress bar is a mock, and the temporary
    // path ends in a slash.
    private void importRows(Object[][] rows) throws Exception {
        XSSFWorkbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet(SHEET);
        String[] titles = { "姓名", "年龄", "入学日期" };
        Row title = sheet.createRow(0);
        for (int i = 0; i < titles.length; i++) {
            title.createCell(i).setCellValue(titles[i]);
        }
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r + 1);
            row.createCell(0).setCellValue((String) rows[r][0]);
            row.createCell(1).setCellValue((Integer) rows[r][1]);
            row.createCell(2).setCellValue((String) rows[r][2]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        ImportDataCmd cmd = new ImportDataCmd();
        cmd.setPath(Files.createTempDirectory("dw-import").toString() + "/");
        cmd.setMultipartFile(new MockMultipartFile("file", "students.xlsx", null, out.toByteArray()));
        cmd.setStaticsDate(new LocalDate(2019, 9, 1));
        cmd.setSchoolYear("2019-2020");
        cmd.setYear("2019");
        dataImportApp.importData(Mockito.mock(ProgressBar.class), cmd, new AccountAssoc(1L), new ByteArrayInputStream(out.toByteArray()));
    }

    // Messages come back as List<?>, so the row property is read through a BeanWrapper instead of
    // a cast to a known type.
    private static int messageRow(Object message) {
        return (Integer) new BeanWrapperImpl(message).getPropertyValue("row");
    }

    // Builds a save command with fixed defaults: only XM is required, date fields use DATE_CONTROL
    // and all others SINGLE_INPUT, every field is reported and visible, and the owner is the
    // current table.
    private DataFieldSaveCmd field(String name, String column, String type, Long size, Long orderNo, String format) {
        DataFieldSaveCmd cmd = new DataFieldSaveCmd();
        cmd.setBusinessFieldName(name);
        cmd.setPhysicsFieldName(column);
        cmd.setDataType(type);
        cmd.setDataSize(size);
        cmd.setOrderNo(orderNo);
        cmd.setFormat(format);
        cmd.setRequire("XM".equals(column));
        cmd.setIsReport(true);
        cmd.setIsHide(false);
        cmd.setDisplayMode("DATE_TYPE".equals(type) ? "DATE_CONTROL" : "SINGLE_INPUT");
        cmd.setFieldType("ENTITY_COLUMN");
        cmd.setRelateDatawarehouseAssoc(table);
        return cmd;
    }

    // Finds the table's field by physical name; get() throws NoSuchElementException if no field
    // has that name.
    private DataField fieldNamed(String column) {
        return dataFieldRepository.getDataFieldByDatawarehouse(table).stream()
                .filter(f -> column.equals(f.getPhysicsFieldName())).findFirst().get();
    }
}
