/*
 * Serves a course-quality record's page data, CRUD and Excel import for the web layer, delegating
 * storage to repositories and view building to VM factories. Imports run in two phases:
 * generateData parses and validates the first sheet into CourseQuality objects and collects
 * messages, and only when no message was produced does importSave or reImport write anything.
 * insertCouseQualities then reserves a block of ids from the COURSE_QUALITY sequence and inserts
 * the rows in batches. Any exception inside the two import methods rolls the whole transaction
 * back.
 */
package com.mirario.eams.coursequalityrecord.app;

import com.google.common.collect.Lists;
import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityModel;
import com.mirario.eams.coursequality.domain.repo.CourseQualityRepository;
import com.mirario.eams.coursequalityrecord.app.command.CourseQualityRecordSaveCmd;
import com.mirario.eams.coursequalityrecord.app.command.CourseQualityRecordUpdateCmd;
import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordSearchVm;
import com.mirario.eams.coursequalityrecord.app.viewmodel.factory.CourseQualityRecordInfoVmFactory;
import com.mirario.eams.coursequalityrecord.app.viewmodel.factory.CourseQualityRecordSearchVmFactory;
import com.mirario.eams.coursequalityrecord.app.viewmodel.factory.CourseQualityRecordVmFactory;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordQueryCmd;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordRepository;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.utils.ExcelUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Component
public class CourseQualityRecordAppImpl implements CourseQualityRecordApp {

    /**
     * Expected header row, checked in order against the sheet's first row; generateData reads the
     * data rows by these same positions, cells 0 to 8, so adding, removing or reordering a title
     * means changing those cell indices too.
     */
    private static final List<String> IMPORT_TITLES = Lists.newArrayList("序号", "学院编号", "学院名称", "课程编号", "课程名称", "课程属性", "任课教师", "教师工号", "得分");

    @Autowired
    protected CourseQualityRecordRepository courseQualityRecordRepository;

    @Autowired
    protected CourseQualityRecordVmFactory courseQualityRecordVmFactory;

    @Autowired
    protected CourseQualityRecordSearchVmFactory courseQualityRecordSearchVmFactory;

    @Autowired
    protected CourseQualityRecordInfoVmFactory courseQualityRecordInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Autowired
    private CourseQualityRepository courseQualityRepository;

    /**
     * Used only to reserve consecutive COURSE_QUALITY ids before batch insertion.
     */
    @Autowired
    private DatawarehouseRepository datawarehouseRepository;

    /**
     * Supplies the departments that imported rows must match by code and name.
     */
    @Autowired
    private DepartmentRepository departmentRepository;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<String, Object>();
        datum.put("yearsList", courseQualityRecordRepository.getYears());
        datum.put("yearsMonthList", courseQualityRecordRepository.getYearsMonth());
        return datum;
    }

    /**
     * Returns an empty map; as a protected method it is a hook that subclasses can override.
     */
    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>();
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(CourseQualityRecordQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<String, Object>();
        // When the repository returns a PageList, the returned list keeps its paging info, which
        // populatePageInfo below relies on.
        List<CourseQualityRecordSearchVm> modelSearchVmList = this.querySearchVm(queryCmd);
        // Numbering starts at 1 for whatever list comes back, so on a paged query every page is
        // numbered from 1 rather than from the page offset.
        int orderNo = 1;
        if (modelSearchVmList.size() > 0) {
            for (CourseQualityRecordSearchVm vm : modelSearchVmList) {
                vm.setOrders((long) orderNo);
                orderNo++;
            }
        }
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<CourseQualityRecordSearchVm> querySearchVm(CourseQualityRecordQueryCmd queryCmd) {
        List<CourseQualityRecord> modelList = courseQualityRecordRepository.advanceQuery(queryCmd);
        // Swapping the VM list into the PageList keeps the total and page details that a plain
        // list from the factory would lose.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = PageList.class.cast(modelList);
            return (List<CourseQualityRecordSearchVm>) pageList.replaceDatas(courseQualityRecordSearchVmFactory.create(modelList));
        }
        return courseQualityRecordSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum() {
        return this.getFormPageDatum();
    }

    @Override
    public Map<String, Object> getEditPageDatum(CourseQualityRecordAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>();
        datum.put("model", courseQualityRecordRepository.getByAssoc(modelAssoc));
        // Form data is merged after "model", so an override of getFormPageDatum that returns a
        // "model" key would replace the loaded record.
        datum.putAll(this.getFormPageDatum());
        return datum;
    }

    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<String, Object>();
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(CourseQualityRecordAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<String, Object>();
        datum.put("model", courseQualityRecordInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(CourseQualityRecordSaveCmd saveCmd) {
        CourseQualityRecord model = courseQualityRecordRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(CourseQualityRecordUpdateCmd updateCmd) {
        // The existing record is loaded and the command's fields are mapped over it, so fields the
        // mapper leaves untouched keep their stored values.
        CourseQualityRecord model = courseQualityRecordRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(CourseQualityRecordAssoc[] modelAssocs) {
        courseQualityRecordRepository.deleteByAssocs(modelAssocs);
    }

    @Override
    @org.springframework.transaction.annotation.Transactional(rollbackFor = Exception.class)
    public List<ExcelImportResultMessage> importSave(CourseQualityRecordSaveCmd saveCmd) {
        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        List<CourseQuality> courseQualities = Lists.newArrayList();
        // generateData returns true whenever any message exists, including a single bad row, so an
        // import is all-or-nothing: nothing is saved and the messages are returned for display.
        boolean checkData = this.generateData(saveCmd, excelImportResultMessages, courseQualities);
        if (checkData) {
            return excelImportResultMessages;
        }
        // The record is saved first because its generated id is needed to link each imported
        // CourseQuality to it.
        CourseQualityRecord model = courseQualityRecordRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
        CourseQualityRecordAssoc courseQualityRecordAssoc = new CourseQualityRecordAssoc(model.getId());
        insertCouseQualities(courseQualities, courseQualityRecordAssoc);
        return excelImportResultMessages;
    }

    @Override
    @org.springframework.transaction.annotation.Transactional(rollbackFor = Exception.class)
    public List<ExcelImportResultMessage> reImport(CourseQualityRecordUpdateCmd updateCmd) {
        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        List<CourseQuality> courseQualities = Lists.newArrayList();
        // The update command is passed where a save command is expected, so it must be a
        // CourseQualityRecordSaveCmd subtype supplying the file, years, batch and types.
        boolean checkData = this.generateData(updateCmd, excelImportResultMessages, courseQualities);
        if (checkData) {
            return excelImportResultMessages;
        }
        // Old rows are deleted only after the new file has validated; the delete and the insert
        // share the transaction, so a failed insert restores the old rows.
        courseQualityRepository.deleteByRecordId(updateCmd.getId());
        CourseQualityRecordAssoc courseQualityRecordAssoc = new CourseQualityRecordAssoc(updateCmd.getId());
        insertCouseQualities(courseQualities, courseQualityRecordAssoc);
        return excelImportResultMessages;
    }

    @Override
    public boolean checkYearsMonth(CourseQualityRecordQueryCmd queryCmd) {
        List<? extends CourseQualityRecord> courseQualityRecords = courseQualityRecordRepository.advanceQuery(queryCmd);
        return CollectionUtils.isEmpty(courseQualityRecords);
    }

    private void insertCouseQualities(List<CourseQuality> courseQualities, CourseQualityRecordAssoc courseQualityRecordAssoc) {
        // 为了取到一串连续的id
        Long nextId = datawarehouseRepository.getBaseCodeNextId("COURSE_QUALITY");
        datawarehouseRepository.updateSeqByTableAndValue("COURSE_QUALITY", nextId + courseQualities.size());
        for (int i = 0; i < courseQualities.size(); i++) {
            CourseQuality courseQuality = courseQualities.get(i);
            courseQuality.setCourseQualityRecordAssoc(courseQualityRecordAssoc);
            courseQuality.setId(nextId++);
        }
        // Rows are passed to insertBatch in the sublists that splitListsWithNum produces for the
        // value 500, rather than in one statement.
        List<List> lists = ListUtils.splitListsWithNum(courseQualities, 500);
        for (int i = 0; i < lists.size(); i++) {
            courseQualityRepository.insertBatch(lists.get(i));
        }
    }

    /**
     * Fills courseQualities and excelImportResultMessages through the passed lists and returns
     * true when the caller must stop, meaning the file is unreadable, has no sheet, has a wrong
     * header, yielded no valid rows or produced any message at all.
     */
    private boolean generateData(CourseQualityRecordSaveCmd saveCmd, List<ExcelImportResultMessage> excelImportResultMessages, List<CourseQuality> courseQualities) {
        MultipartFile multipartFile = saveCmd.getMultipartFile();
        Workbook workbook = ExcelUtils.readExcel(multipartFile, excelImportResultMessages);
        if (workbook == null || workbook.getNumberOfSheets() < 1) {
            excelImportResultMessages.add(new ExcelImportResultMessage("无效的excel文件"));
            return true;
        }
        // Only the first sheet is read; any other sheets are ignored.
        Sheet sheet = workbook.getSheetAt(0);
        String sheetName = sheet.getSheetName();
        Row firstRow = sheet.getRow(0);
        // 模板检测
        boolean checkTemplate = firstRow != null && ExcelUtils.checkRowTitle(IMPORT_TITLES, firstRow);
        if (!checkTemplate) {
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "非指定模板"));
            return true;
        }
        // 系统已有数据
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
        // Each department becomes a single string combining code and name, so a row passes only
        // when both its code and its name match the same department exactly after trimming.
        List<String> departments = departmentList.stream().map(d -> "code-" + d.getCode() + "name-" + d.getNameZh()).collect(Collectors.toList());
        // 数据检测
        for (int i = 1; i <= sheet.getLastRowNum(); i++) {
            // A blank or missing row is skipped.
            Row row = sheet.getRow(i);
            if (ExcelUtils.isBlankRow(row)) {
                continue;
            }
            try {
                // Forcing each cell to STRING lets numeric cells be read as text; if a cell is
                // missing, getCell returns null, the call throws, and the outer catch reports the
                // row as a type mismatch.
                row.getCell(0).setCellType(CellType.STRING);
                String orders = row.getCell(0).getStringCellValue().trim();

                row.getCell(1).setCellType(CellType.STRING);
                String departmentCode = row.getCell(1).getStringCellValue().trim();
                row.getCell(2).setCellType(CellType.STRING);
                String departmentName = row.getCell(2).getStringCellValue().trim();

                // 数字格式的课程编号先转成文本再判空
                if (row.getCell(3) != null) {
                    row.getCell(3).setCellType(CellType.STRING);
                }
                // Checked apart from the other cells so that an empty course code gets its own
                // message instead of the generic type-mismatch one.
                if (row.getCell(3) == null || "".equals(row.getCell(3).getStringCellValue())) {
                    excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "课程编号不能为空"));
                    continue;
                }
                row.getCell(3).setCellType(CellType.STRING);
                String courseCode = row.getCell(3).getStringCellValue().trim();
                row.getCell(4).setCellType(CellType.STRING);
                String courseName = row.getCell(4).getStringCellValue().trim();
                row.getCell(5).setCellType(CellType.STRING);
                String courseAttr = row.getCell(5).getStringCellValue().trim();
                row.getCell(6).setCellType(CellType.STRING);
                String teacher  = row.getCell(6).getStringCellValue().trim();
                row.getCell(7).setCellType(CellType.STRING);
                String teacherId = row.getCell(7).getStringCellValue().trim();
                row.getCell(8).setCellType(CellType.STRING);
                String score = row.getCell(8).getStringCellValue().trim();
                // Department matching comes after all cells are read, so a row with a bad cell
                // reports the type mismatch rather than this message.
                if (!departments.contains("code-" + departmentCode + "name-" + departmentName)) {
                    excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "学院与系统已有数据不匹配"));
                    continue;
                }
                CourseQuality courseQuality = new CourseQualityModel();
                // A bad order number adds a message but the row is still built and added; the
                // import still stops because the message list is no longer empty.
                try {
                    courseQuality.setOrders(Long.valueOf(orders));
                } catch (Exception e) {
                    excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "序号输入格式不正确，只能为数字类型"));
                }
                // 这里的 年 和 批次 直接从页面保存过来，不需要用单元格中的值
                courseQuality.setYears(saveCmd.getYears());
                courseQuality.setBatch(saveCmd.getYearsMonth());
                courseQuality.setTypes(saveCmd.getTypes());
                courseQuality.setDepartmentCode(departmentCode);
                courseQuality.setDepartmentName(departmentName);
                courseQuality.setCourseCode(courseCode);
                courseQuality.setCourseName(courseName);
                courseQuality.setCourseAttr(courseAttr);
                courseQuality.setTeacher(teacher);
                courseQuality.setJsgh(teacherId);
                // A non-integer score, for example 85.5, makes Long.valueOf throw, which the outer
                // catch reports as a type mismatch and the row is not added.
                courseQuality.setScore(Long.valueOf(score));
                courseQualities.add(courseQuality);
            } catch (Exception e) {
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i , "数据类型不匹配!"));
            }
        }
        // Checked before the general message check so that a sheet with no valid rows gets this
        // message in addition to any per-row ones.
        if (CollectionUtils.isEmpty(courseQualities)) {
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "上传的Excel无有效数据"));
            return true;
        }
        if (CollectionUtils.isNotEmpty(excelImportResultMessages)) {
            return true;
        }
        return false;
    }
}
