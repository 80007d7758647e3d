/*
 * Imports one uploaded spreadsheet of dormitory evaluation data and reports problems as result
 * messages instead of throwing. The header row of the first sheet must match the template chosen
 * by the upload's type. Each data row is then checked against teaching departments and parsed into
 * a Dormitory. Rows are stored only if no row produced any message; in that case the existing
 * records of the evaluation batch are deleted and replaced, and an empty list comes back.
 */
package com.mirario.eams.dormitory.app.importer;

import com.google.common.collect.Lists;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dormitory.app.command.DormitoryExcelUploadCmd;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitory.domain.model.DormitoryModel;
import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.utils.ExcelUtils;
import com.mirario.spreadsheet.mapper.m2f.MessageWriter;
import com.mirario.spreadsheet.mapper.m2f.excel.ExcelMessageWriter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * @desc: excel文件解析应用
 **/
@SuppressWarnings("Duplicates")
@Component
public class DormitoryImportAppImpl implements DormitoryImportApp{

    private static final Logger LOG = LoggerFactory.getLogger(DormitoryImportAppImpl.class);
    /**
     * 早晚寝优秀模板标题列表
     */
    private static final List<String> GOOD_DORMITORY_TITLES
            = Lists.newArrayList("序号","学院编号", "学院名称", "院系总人数", "获奖人数", "获奖人次");
    /**
     * 早晚寝不合格模板标题列表
     */
    private static final List<String> BAD_DORMITORY_TITLES
            = Lists.newArrayList("序号","学院编号", "学院名称", "院系总人数", "违纪人数");

    @Autowired
    private DepartmentRepository departmentRepository;
    @Autowired
    private DormitoryRepository dormitoryRepository;


    /*
     * @name: writeErrorMessage
     * @description: 向excel写入错误信息
     * @param: [is, os, errorMessageDtos]
     * @return: void
     **/
    @Override
    public void writeErrorMessage(InputStream is, OutputStream os, Collection<ErrorMessageDto> errorMessageDtos) {
        // Each ErrorMessageDto is converted to the writer's message type, and the writer, built
        // over the source workbook stream, writes the annotated workbook to os.
        MessageWriter messageWriter = new ExcelMessageWriter(is);
        messageWriter.write(errorMessageDtos.stream().map(ErrorMessageDto::convertTo).collect(Collectors.toList()), os);

    }

    /**
     * Needs a file, an evaluation batch and a type on the command. An empty returned list means
     * the rows were saved.
     */
    @Override
    public List<ExcelImportResultMessage> importDormitoryData(DormitoryExcelUploadCmd excelUploadCmd) {
        //导入结果信息
        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        Workbook workbook = null;
        MultipartFile multipartFile = excelUploadCmd.getMultipartFile();
        DormitoryRecordAssoc dormitoryRecordAssoc = excelUploadCmd.getRecordAssoc();
        // The type is turned into text so that it can be matched against "1" and "2" below.
        String types = excelUploadCmd.getTypes().toString();
        List<Dormitory> dormitoryList = new ArrayList<>();
        String fileName = multipartFile.getOriginalFilename();
        // WorkbookFactory reads the whole stream into memory, so the workbook stays usable after
        // this block closes the upload stream.
        try (InputStream inputStream = multipartFile.getInputStream()) {
            workbook = WorkbookFactory.create(inputStream);
            if (workbook.getNumberOfSheets() < 1) {
                excelImportResultMessages.add(new ExcelImportResultMessage("无效的excel文件"));
                return excelImportResultMessages;
            }

        } catch (Exception e) {
            // Any failure while parsing, such as a file that is not a spreadsheet, is logged and
            // reported as one generic message.
            LOG.error("导入数据异常，fileName:{}, exception:{}", fileName  , e);
            excelImportResultMessages.add(new ExcelImportResultMessage("导入数据异常!"));
            return excelImportResultMessages;
        }

        //sheet数量
        int numberOfSheets = workbook.getNumberOfSheets();
        if (numberOfSheets == 0) {
            excelImportResultMessages.add(new ExcelImportResultMessage("sheet数量为0"));
            return excelImportResultMessages;
        }

        //标题校验
        Sheet sheet = workbook.getSheetAt(0);
        String sheetName = sheet.getSheetName();
        // The header is the sheet's first existing row.
        Row firstRow = sheet.getRow(sheet.getFirstRowNum());
        // Type "1" with a matching reward header sets flag true, so the reward columns are read.
        // Type "2" with a matching violation header leaves it false, so the violation column is
        // read. Anything else stops with a "not the specified template" message.
        Boolean flag = false;
        if ("1".equals(types) && ExcelUtils.checkRowTitle(GOOD_DORMITORY_TITLES, firstRow)) {
             flag = true;
        } else if ("2".equals(types) && ExcelUtils.checkRowTitle(BAD_DORMITORY_TITLES, firstRow)) {
             flag = false;
        } else {
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "非指定模板"));
            return excelImportResultMessages;
        }
        //判断表中的院系是否包含在当前系统中的学院
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
        // Only departments returned for flag 1L are accepted, as "code-name" keys. For example,
        // code "01" and name "文学院" give "01-文学院", so a row must match both code and name of the
        // same department.
        List<String> codeNames = departmentList.stream().map(department -> department.getCode() + "-" + department.getName()).collect(Collectors.toList());

        //sheet行遍历：从第二行开始，第一行为标题
        for (int j = 1; j < sheet.getLastRowNum() + 1; j++) {
            Row row = sheet.getRow(j);
            // Rows that ExcelUtils judges blank are skipped without a message.
            if (ExcelUtils.isBlankRow(row)) {
                continue;
            }
            //判断数据结构是否与模板数据结构一致
            try {
                //实例化实体
                Dormitory dormitory = new DormitoryModel();
                // Forcing the cell to text lets a numeric cell such as 12 be read as "12" before
                // parsing. A missing cell makes getCell return null and the row falls to the outer
                // catch.
                row.getCell(0).setCellType(CellType.STRING);
                // 序号
                String orders = row.getCell(0).getStringCellValue().trim();
                // A bad serial number adds a message but processing of the row continues, so one
                // row can yield two messages. Any message still blocks saving.
                try {
                    dormitory.setOrders(Long.valueOf(orders));
                } catch (Exception e) {
                    excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "序号输入格式不正确，只能为数字类型"));
                }

                //类型
                dormitory.setTypes(excelUploadCmd.getTypes());
                //年份
                dormitory.setYears(excelUploadCmd.getYears());
                //批次
                dormitory.setBatch(excelUploadCmd.getBatch());


                row.getCell(1).setCellType(CellType.STRING);
                row.getCell(2).setCellType(CellType.STRING);

                // The id is drawn before the department check, so rejected rows also consume an
                // id.
                Long id = dormitoryRepository.nextId();
                dormitory.setId(id);
                String departmentCode = row.getCell(1).getStringCellValue().trim();
                String departmentName = row.getCell(2).getStringCellValue().trim();
                String newCodeName = departmentCode + "-" + departmentName;
                // A department mismatch adds a message and the row never reaches the list.
                if (!codeNames.contains(newCodeName)) {
                    excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "学院与系统已有数据不匹配"));
                } else {
                    //考评批次
                    dormitory.setDormitoryRecordAssoc(dormitoryRecordAssoc);
                    //学院代码
                    dormitory.setDepartmentCode(departmentCode);
                    //学院名称
                    dormitory.setDepartmentName(departmentName);

                    row.getCell(3).setCellType(CellType.STRING);
                    row.getCell(4).setCellType(CellType.STRING);
                    //学院总人数
                    String totalNum = row.getCell(3).getStringCellValue().trim();
                    // Long.valueOf rejects text such as "12.5" or an empty cell with
                    // NumberFormatException. The outer catch turns that into a type-mismatch
                    // message for the row.
                    dormitory.setTotalNum(Long.valueOf(totalNum));
                    // Column 4 means the reward count under the reward template and the violation
                    // count under the violation template. Column 5 is read only for rewards.
                    if (flag) {
                        row.getCell(5).setCellType(CellType.STRING);
                        //获奖人数
                        String rewardNum = row.getCell(4).getStringCellValue().trim();
                        //获奖人次
                        String rewardTimes = row.getCell(5).getStringCellValue().trim();
                        dormitory.setRewardNum(Long.valueOf(rewardNum));
                        dormitory.setRewardTimes(Long.valueOf(rewardTimes));
                    } else {
                        //违纪人数
                        String brokenRulesMun = row.getCell(4).getStringCellValue().trim();
                        dormitory.setBrokenRulesMun(Long.valueOf(brokenRulesMun));
                    }
                    // Only rows that passed the department check and every count parse are
                    // collected.
                    dormitoryList.add(dormitory);
                }
            } catch (Exception e) {
                // Any other failure in a row, including a missing cell or an unparsable count,
                // becomes one message for that row and the loop goes on.
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, j + 1, "数据类型不匹配!"));
            }
        }

        //遍历验证完之后数据入库
        if (excelImportResultMessages.isEmpty() && CollectionUtils.isNotEmpty(dormitoryList)) {
            //这里做删除数据插入数据操作，先获取原来的数据，映射id，调用dormitory的deleteByAssocs方法进行删除数据,调用dormitory的insertBatch 方法进行批量插入数据
            List<Dormitory> dormitorys = dormitoryRepository.getByDormitoryRecordId(dormitoryRecordAssoc);
            // The existing records of the same evaluation batch are mapped to id associations and
            // deleted before the insert, so a clean upload replaces the batch's whole data set.
            List<DormitoryAssoc> collect = dormitorys.stream().map(d -> new DormitoryAssoc(d.getId())).collect(Collectors.toList());
            DormitoryAssoc[] dormitoryAssocs = new DormitoryAssoc[collect.size()];
            dormitoryAssocs = collect.toArray(dormitoryAssocs);
            // Delete is skipped when the batch has no earlier records.
            if (dormitoryAssocs.length > 0) {
                dormitoryRepository.deleteByAssocs(dormitoryAssocs);
            }
            dormitoryRepository.insertBatch(dormitoryList);
        } else if(CollectionUtils.isEmpty(dormitoryList)) {
            // Reached when no row was accepted, whether or not other messages exist. When rows
            // were accepted but messages exist, nothing is stored and only those messages are
            // returned.
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "上传的Excel无有效数据"));
        }


        // Empty only after a successful save.
        return excelImportResultMessages;
    }
}
