/*
 * Implements the department commands. Save and update copy a command onto a Department entity, add
 * a business-type association with id 1, and write it through the repository; query turns a page
 * of entities into deep view models. downloadTemple builds an .xls template whose header row is
 * the given field list, with drop-downs on the type, teaching-unit and parent-department columns.
 * The parent drop-down draws on a hidden sheet listing every stored department name. importData
 * reads rows in template column order, collects a message for each problem, and inserts only when
 * no message arose, inside one transaction rolled back on any exception.
 */
package com.mirario.eams.system.department.app;

import com.google.common.collect.Lists;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.app.command.DepartmentQueryCommand;
import com.mirario.eams.system.department.app.command.DepartmentSaveCommand;
import com.mirario.eams.system.department.app.command.DepartmentUpdateCommand;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentDeepVmFactory;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentType;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.DVConstraint;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class DepartmentCommandExecutorImpl implements DepartmentCommandExecutor {
    @Autowired
    private DepartmentRepository departmentRepository;

    @Autowired
    private DepartmentDeepVmFactory departmentDeepVmFactory;

    @Autowired
    private ObjectMapper mapper;

    @Override
    public void executeSave(DepartmentSaveCommand departmentSaveCommand) {
        Department department = new Department();
        // The id-1 association is added to the command's own collection before that collection is
        // handed to the entity, so the saved department carries it alongside the caller's choices.
        departmentSaveCommand.getBizTypes().add(new BizTypeAssoc(1L));
        mapper.map(departmentSaveCommand, department);
        // Parent and business types are set explicitly after the generic mapping, so these
        // associations come from the command whatever the mapper copied.
        department.setParentAssoc(departmentSaveCommand.getParent());
        department.setBizTypeAssocs(departmentSaveCommand.getBizTypes());
        departmentRepository.insert(department);
    }

    @Override
    public void executeUpdate(DepartmentUpdateCommand departmentUpdateCommand) {
        // Loading the stored entity first means fields the command does not map keep their stored
        // values; the id-1 association is then added exactly as in executeSave.
        Department department = departmentRepository.getById(departmentUpdateCommand.getId());
        departmentUpdateCommand.getBizTypes().add(new BizTypeAssoc(1L));
        mapper.map(departmentUpdateCommand, department);
        department.setParentAssoc(departmentUpdateCommand.getParent());
        department.setBizTypeAssocs(departmentUpdateCommand.getBizTypes());
        departmentRepository.update(department);
    }

    @Override
    public List<DepartmentDeepVm> executeQuery(DepartmentQueryCommand departmentQueryCommand) {
        // The cast relies on advanceQuery returning a PageList; view models are built from that
        // page and passed to replaceDatas, whose result is returned.
        PageList<Department> departments = (PageList<Department>) departmentRepository.advanceQuery(departmentQueryCommand);
        return departments.replaceDatas(departmentDeepVmFactory.create(departments));
    }

    /**
     * Setter alternative to the field injection above; both assign the same field.
     */
    @Autowired
    public void setDepartmentRepository(DepartmentRepository departmentRepository) {
        this.departmentRepository = departmentRepository;
    }

    @Autowired
    public void setDepartmentDeepVmFactory(DepartmentDeepVmFactory departmentDeepVmFactory) {
        this.departmentDeepVmFactory = departmentDeepVmFactory;
    }

    @Override
    // 模板下载
    public void downloadTemple(String fileName, List<String> physicsFields, HttpServletResponse response, HttpServletRequest request) {

        // One header cell is created per entry of physicsFields, in order, so column i always
        // holds physicsFields.get(i).
        HSSFWorkbook wb = new HSSFWorkbook(); //新建excel表
        HSSFSheet sheet = wb.createSheet(fileName); //新建工作表
        HSSFRow row = sheet.createRow(0); //一级标题
        int index = 0;
        String departType = "部门类型";
        String parentDepart = "上级部门";
        // This one empty style object is the default for every column, while each header cell gets
        // its own freshly built style from getStyle.
        HSSFCellStyle style = wb.createCellStyle(); //列的默认样式
        for (String physicsField : physicsFields) {
            sheet.setDefaultColumnStyle(index, style); //设置列的默认样式
            HSSFCell title_cell = row.createCell(index); //创建单元格
            title_cell.setCellStyle(getStyle(wb)); //加入格式
            //为部门类型添加下拉选项
            if (physicsField.equals(departType)) {
                String[] contentData = {"院系", "部门"};
                //为第1至5000行设置校验器
                sheet.addValidationData(setDataValidation(sheet, contentData, 1, 5000, index, index));
            }
            if ("是否教学单位".equals(physicsField)) {
                String[] contentData = {"是", "否"};
                sheet.addValidationData(setDataValidation(sheet, contentData, 1, 5000, index, index));
            }
            //为上级部门添加下拉选项
            if (physicsField.equals(parentDepart)) {
                // Unlike the fixed two-item lists, the parent list holds every stored department
                // name. It is written to a separate sheet and referenced through a named range
                // instead of being embedded in the validation.
                List<Department> departments = departmentRepository.getAll();
                List<String> contentList = new ArrayList<>();
                for (Department depart : departments) {
                    contentList.add(depart.getNameZh());
                }
                String[] content = contentList.toArray(new String[contentList.size()]); //一级下拉选项
                String hiddenSheet = "hidden"; //隐藏工作表
                HSSFSheet category1Hidden = wb.createSheet(hiddenSheet); //一级下拉工作表

                int startRow = 1;
                int endRow = 5000;
                //下拉框数据内容
                int length = content.length;
                for (int i = 0; i < length; i++) {
                    //在隐藏工作表的A列写入下拉选项
                    HSSFRow valueRow = category1Hidden.createRow(i);
                    HSSFCell valueCell = valueRow.createCell(0);
                    valueCell.setCellValue(content[i]);
                }
                //定义名称，引用隐藏工作表中的下拉选项
                Name category1Name = wb.createName();
                category1Name.setNameName(hiddenSheet);
                // Math.max keeps the range at least A1:A1 when no department exists; with 3 names
                // the formula is hidden!A1:A3.
                category1Name.setRefersToFormula(hiddenSheet + "!A1:A" + Math.max(content.length, 1));
                DVConstraint constraint = DVConstraint.createFormulaListConstraint(hiddenSheet); //下拉的内容
                CellRangeAddressList addressList = new CellRangeAddressList(startRow, endRow, index, index); //设置行列和内容
                HSSFDataValidation validation = new HSSFDataValidation(addressList, constraint); //绑定
                // Index 1 is the hidden sheet, because it is created right after the template
                // sheet at index 0.
                wb.setSheetHidden(1, true);//隐藏第二个sheet
                sheet.addValidationData(validation);
            }
            title_cell.setCellValue(physicsField); //添加列表头
            index++;
        }
        try {
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
            String userAgent = request.getHeader("USER-AGENT");
            // User agents containing Mozilla get the UTF-8 bytes of the trimmed name reinterpreted
            // as ISO-8859-1 in the header; all others get the untrimmed name URL-encoded. Both
            // branches append .xls.
            if (userAgent != null && userAgent.contains("Mozilla")) {
                //UA 含 Mozilla 的浏览器
                String finalFileName = new String(fileName.trim().getBytes("UTF8"), "ISO8859-1");
                response.setHeader("Content-Disposition", "attachment; filename=" + finalFileName + ".xls");
            } else {
                //其他浏览器
                String finalFileName = URLEncoder.encode(fileName, "UTF8");
                response.setHeader("Content-Disposition", "attachment; filename=" + finalFileName + ".xls");
            }

            OutputStream outputStream = response.getOutputStream();
            // An IOException here is only printed, so the method still returns normally to its
            // caller.
            wb.write(outputStream); //写出到响应
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new wrapped, bold, 10-point header style with a solid bright-green fill and thin
     * borders on all four sides. It is called once per header cell, so each header gets a separate
     * style object.
     */
    public HSSFCellStyle getStyle(HSSFWorkbook wb) {
        HSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setWrapText(true); //自动换行

        //为样式添加字体
        HSSFFont font2 = wb.createFont();
        font2.setFontName("微软雅黑");
        font2.setBold(true);

        // 10号粗体
        font2.setFontHeightInPoints((short) 10);
        cellStyle.setFont(font2);

        cellStyle.setFillForegroundColor(IndexedColors.BRIGHT_GREEN.getIndex());
        cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);


        //设置左边框;
        cellStyle.setBorderLeft(BorderStyle.THIN);
        //设置顶边框;
        cellStyle.setBorderTop(BorderStyle.THIN);
        //设置右边框;
        cellStyle.setBorderRight(BorderStyle.THIN);
        //设置底边框;
        cellStyle.setBorderBottom(BorderStyle.THIN);

        return cellStyle;
    }

    /*
     * 数据有效性
     */
    private static DataValidation setDataValidation(Sheet sheet, String[] textList, int firstRow, int endRow, int firstCol, int endCol) {
        DataValidationHelper helper = sheet.getDataValidationHelper();
        //加载下拉列表内容
        DataValidationConstraint constraint = helper.createExplicitListConstraint(textList);
        constraint.setExplicitListValues(textList);
        //设置数据有效性加载在哪个单元格上,四个参数分别是：起始行、终止行、起始列、终止列
        CellRangeAddressList regions = new CellRangeAddressList((short) firstRow, (short) endRow, (short) firstCol, (short) endCol);
        //数据有效性对象
        return helper.createValidation(constraint, regions);
    }

    /**
     * The first cell of the first row must equal templetField; otherwise a single failure message
     * is returned and no row is read. On success the header row is removed from the caller's own
     * list.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExcelImportResultMessage> importData(List<List<Object>> listob, String templetField) {
        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        if (!listob.isEmpty()) {
            if (!listob.get(0).get(0).equals(templetField)) {
                excelImportResultMessages.add(new ExcelImportResultMessage("导入失败，模板内容不正确!"));
                return excelImportResultMessages;
            }
            // 去除表头
            listob.remove(0);
            List<Department> departments = new ArrayList<>();
            String falseMessage = "";
            boolean flag = true;
            // Each row is read by position: 0 name, 1 code, 2 parent name, 3 type, 4 teaching
            // flag. A missing value adds a message, but the row is still parsed and collected.
            for (int i = 0; i < listob.size(); i++) {
                List<Object> ob = listob.get(i);
                Department department = new Department();
                if (ob.get(0) != null && !"".equals(ob.get(0))) {
                    department.setNameZh(String.valueOf(ob.get(0)));
                } else {
                    excelImportResultMessages.add(new ExcelImportResultMessage("单位名称为空!"));
                }
                if (ob.get(1) != null && !"".equals(ob.get(1))) {
                    department.setCode(String.valueOf(ob.get(1)));
                } else {
                    excelImportResultMessages.add(new ExcelImportResultMessage("单位号不能为空!"));
                }
                department.setCode(String.valueOf(ob.get(1)));
                Long fid = null;
                // The stored department list is reloaded for every row. The parent id comes from
                // the last stored department whose Chinese name equals column 2, and stays null
                // when none matches; departments defined earlier in the same file are not yet
                // stored, so they never match.
                List<Department> departs = departmentRepository.getAll();
                for (Department d : departs) {
                    if (ob.get(2) != null && ob.get(2).equals(d.getNameZh())) {
                        fid = d.getId();
                    }
                    // A code that is already stored clears flag and adds one message for each
                    // stored department carrying it.
                    if (ob.get(1) != null && ob.get(1).equals(d.getCode())) {
                        flag = false;
                        excelImportResultMessages.add(new ExcelImportResultMessage(ob.get(0) + "--与已存在的单位号重复!"));
                    }
                }
                department.setParentAssoc(new DepartmentAssoc(fid));
                if (ob.get(3) != null && !"".equals(ob.get(3))) {
                    // "院系" maps to ACADEMY, and any other non-empty value maps to DEPARTMENT.
                    if ("院系".equals(ob.get(3))) {
                        department.setType(DepartmentType.ACADEMY);
                    } else {
                        department.setType(DepartmentType.DEPARTMENT);
                    }
                } else {
                    excelImportResultMessages.add(new ExcelImportResultMessage(ob.get(0) + "部门不能为空!"));
                }
                // Imported departments are always marked as neither college nor open-course, since
                // the template has no columns for these.
                department.setCollege(false);
                department.setOpenCourse(false);
                departments.add(department);

                // Only the exact value 是 gives 1; any other non-empty text gives 0.
                if (ob.get(4) != null && !"".equals(ob.get(4))) {
                    if (ob.get(4).equals("是")) {
                        department.setIsTeaching(1L);
                    } else {
                        department.setIsTeaching(0L);
                    }
                } else {
                    excelImportResultMessages.add(new ExcelImportResultMessage(ob.get(0) + "教学单位不能为空!"));
                }
            }
            // Finds codes repeated within the file: each later occurrence adds a message naming
            // that row's department. Codes A, B, A, for example, yield one message, for the third
            // row.
            Set<String> s = new HashSet<>();
            for (Department e : departments) {
                boolean b = s.add(e.getCode());
                if (!b) {
                    flag = false;
                    excelImportResultMessages.add(new ExcelImportResultMessage(e.getNameZh() + "--单位号重复!"));
                }
            }
            // Rows are inserted only when no message of any kind was recorded. Because flag is
            // cleared only alongside a message, every parsed department in this branch is inserted
            // in file order.
            if (excelImportResultMessages.isEmpty()) {
                for (Department e : departments) {
                    if (flag) {
                        departmentRepository.insert(e);
                    } else {
                        return excelImportResultMessages;
                    }
                }
            }
            return excelImportResultMessages;
        }
        // Reached only when listob is empty.
        excelImportResultMessages.add(new ExcelImportResultMessage("导入失败，无有效数据!"));
        return excelImportResultMessages;
    }
}
