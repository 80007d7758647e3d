/*
 * Serves course imports in two independent ways. writeTemplate, executeImport and
 * writeErrorMessage hand off to the spreadsheet-mapper pipeline: a template exporter, a context
 * plus an Importer that validates before importing, and an ExcelMessageWriter that writes errors
 * into the uploaded workbook. importCourseData instead reads the first sheet with Apache POI and
 * checks its header row. It then builds one Course per non-blank row and collects per-row
 * messages. The courses are inserted in batches inside one transaction, and only when no message
 * was produced.
 */
package com.mirario.eams.course.app.importer;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.mirario.eams.course.app.command.CourseExcelUploadCmd;
import com.mirario.eams.course.app.command.CourseSaveCmd;
import com.mirario.eams.course.app.importer.template.CourseImportTemplateCmd;
import com.mirario.eams.course.app.importer.template.CourseImportTemplateExporterFactory;
import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseModel;
import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;
import com.mirario.eams.infras.excel.exporter.Exporter;
import com.mirario.eams.infras.excel.importer.Importer;
import com.mirario.eams.system.utils.ExcelUtils;
import com.mirario.spreadsheet.mapper.m2f.MessageWriter;
import com.mirario.spreadsheet.mapper.m2f.excel.ExcelMessageWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Component
public class CourseImportAppImpl implements CourseImportApp {
    private static final Logger LOG = LoggerFactory.getLogger(CourseImportAppImpl.class);

    /**
     * The header titles the first row must match, in the same order as cells 0 to 4, which are
     * read into name, credit, cid, teachname and teachid.
     */
    private static final List<String> GOOD_course_TITLES = Lists.newArrayList("课程名称","学分","课程号","授课教师","授课教师工号");
    private CourseImportContextFactory importContextFactory;
    private CourseImporterFactory importerFactory;

    @Autowired
    private CourseRepository courseRepository;
    private CourseImportTemplateExporterFactory importTemplateExporterFactory;

    @Override
    public void writeTemplate(OutputStream outputStream, CourseImportTemplateCmd importTemplateCmd) throws IOException {
        // The command picks which exporter the factory returns, and the same command is passed on
        // to the write call.
        Exporter exporter = importTemplateExporterFactory.create(importTemplateCmd);
        exporter.write(outputStream, importTemplateCmd);
    }

    @Override
    public Message executeImport(InputStream inputStream, CourseImportCmd importCmd) {
        CourseImportContext importContext = importContextFactory.create(inputStream, importCmd);
        // The importer returned here is already wired with this module's validator, object
        // factory, property setter and row listener providers.
        Importer<CourseSaveCmd, CourseImportContext> importer = importerFactory.create(importContext);
        // validate() must run first: on failure the errors are serialized to JSON as the Message
        // detail and doImport is never reached, so nothing is saved.
        boolean valid = importer.validate();
        if (!valid) {
            return new Message(false, "error", JSON.toJSONString(importer.getErrorMessages()));
        }
        importer.doImport();
        return new Message(true, "success", "导入成功");
    }

    @Override
    public void writeErrorMessage(InputStream inputStream, OutputStream outputStream, Collection<ErrorMessageDto> errorMessageDtos) {
        // The writer reads the original uploaded workbook from inputStream and writes a marked-up
        // copy to outputStream. Each DTO is converted with convertTo first.
        MessageWriter messageWriter = new ExcelMessageWriter(inputStream);
        messageWriter.write(errorMessageDtos.stream().map(ErrorMessageDto::convertTo).collect(Collectors.toList()), outputStream);
    }

    /**
     * Any exception that escapes, such as one from insertBatch, rolls back every batch already
     * inserted by this call. Row read failures are caught inside the loop and never escape.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public List<ExcelImportResultMessage> importCourseData(CourseExcelUploadCmd courseExcelUploadCmd, String userName) {

        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        //获取文件
        MultipartFile multipartFile = courseExcelUploadCmd.getMultipartFile();
        List<Course> courseList = new ArrayList<>();
        //获取工作簿
        String fileName = multipartFile.getOriginalFilename();
        Workbook workbook;
        try (InputStream inputStream = multipartFile.getInputStream()) {
                // WorkbookFactory reads .xls and .xlsx; any other content, or any read
                // failure, lands in the catch and yields one generic error.
                workbook = WorkbookFactory.create(inputStream);
        } catch (Exception e) {
            LOG.error("导入数据异常，fileName:{}, exception:{}", fileName, e);
            excelImportResultMessages.add(new ExcelImportResultMessage("导入数据异常!"));
            return excelImportResultMessages;
        }
        // A readable workbook with no sheets returns a single message and stores nothing.
        int numberOfSheets = workbook.getNumberOfSheets();
        if (numberOfSheets == 0) {
            excelImportResultMessages.add(new ExcelImportResultMessage("sheet数量为0"));
            return excelImportResultMessages;
        }
        // Only the first sheet is read; any later sheets are ignored.
        Sheet sheet = workbook.getSheetAt(0);
        String sheetName = sheet.getSheetName();
        //第一个sheet 第一行
        Row firstRow = sheet.getRow(sheet.getFirstRowNum());

        // If the header check fails, the else branch returns a single template-mismatch message
        // and no rows are read.
        if (ExcelUtils.checkRowTitle(GOOD_course_TITLES, firstRow)) {
            // One timestamp is shared by every course from this upload.
            LocalDateTime addTime=LocalDateTime.now();
            // Maps each course key seen so far in this file, so repeats within the file can be
            // dropped. 16 is only the initial capacity.
            HashMap<String, String> hashMap = new HashMap<>(16);
            // Data rows run from index 1 to getLastRowNum inclusive. Messages report j + 1 as a
            // 1-based sheet row, so j = 1 is reported as row 2.
            for (int j = 1; j <= sheet.getLastRowNum(); j++) {
                Row row = sheet.getRow(j);
                if (ExcelUtils.isBlankRow(row)) {
                    continue;
                }
                try {
                 
                    Course course = new CourseModel();
                    // An id is drawn for every non-blank row before its cells are read, so rows
                    // that later fail or are dropped as duplicates still use up an id.
                    Long id = courseRepository.nextId();

                    course.setId(id);
                    course.setYears(courseExcelUploadCmd.getYears());
                    course.setBatch(courseExcelUploadCmd.getBatch());
                    // Cells are forced to string type so numeric cells, such as credit or ids, can
                    // be read with getStringCellValue. A missing cell throws here and is
                    // reported as a type mismatch for that row.
                    row.getCell(0).setCellType(CellType.STRING);
                    row.getCell(1).setCellType(CellType.STRING);
                    row.getCell(2).setCellType(CellType.STRING);
                    row.getCell(3).setCellType(CellType.STRING);
                    row.getCell(4).setCellType(CellType.STRING);
                    String name = row.getCell(0).getStringCellValue().trim();
                    // An empty field only adds a message; the row is still built and may join
                    // courseList. Any such message later blocks the whole insert at the final
                    // check.
                    if ("".equals(name)) {
            			excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, (j + 1), "课程名称不能为空!"));
            		}
                    course.setName(name);
                    String credit = row.getCell(1).getStringCellValue().trim();
                    if ("".equals(credit)) {
            			excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, (j + 1), "学分不能为空!"));
            		}
                    course.setCredit(credit);
                    String cid = row.getCell(2).getStringCellValue().trim();
                    if ("".equals(cid)) {
            			excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, (j + 1), "课程号不能为空!"));
            		}
                    course.setCid(cid);
                    String teachname = row.getCell(3).getStringCellValue().trim();
                    if ("".equals(teachname)) {
            			excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, (j + 1), "授课教师不能为空!"));
            		}
                    course.setTeachname(teachname);
                    String teachid=row.getCell(4).getStringCellValue().trim();
                    if ("".equals(teachid)) {
            			excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, (j + 1), "授课教师工号不能为空!"));
            		}
                    course.setTeachid(teachid);
                    course.setAddTime(addTime);
                    course.setUserName(userName);
      
                    //判断课程是否重复
                    String uniqueKey = "name:" + name + "cid:" +cid+ "teachname:"+teachname+"teachid:"+ teachid;
                    String value = hashMap.get(uniqueKey);
                    // Only the first occurrence of a key is kept; later duplicates are dropped
                    // without any message.
                    if (StringUtils.isBlank(value)) {
                        hashMap.put(uniqueKey, uniqueKey);
                        courseList.add(course);
                    }
                } catch (Exception e) {
        			// One message per failing row. courseList.add is the row's last step, so a row
        			// that throws is never added.
        			excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, (j + 1), "数据类型不匹配!"));
            	}

            }
            hashMap.clear();
            // Inserting needs zero messages across all rows: a single bad row keeps every other
            // row from being stored.
            if (excelImportResultMessages.isEmpty() && CollectionUtils.isNotEmpty(courseList)) {
                // The list is split with splitListsWithNum at 500, and each sublist is written by
                // its own insertBatch call within the surrounding transaction.
                List<List> lists = ListUtils.splitListsWithNum(courseList, 500);
                for (int i = 0; i < lists.size(); i++) {
                    courseRepository.insertBatch(lists.get(i));
                }
            } else if (CollectionUtils.isEmpty(courseList)) {
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "上传的Excel无有效数据"));
            }

        } else {
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "非指定模板"));
        }
        return excelImportResultMessages;
    }

    @Autowired
    public void setImportContextFactory(CourseImportContextFactory importContextFactory) {
        this.importContextFactory = importContextFactory;
    }

    @Autowired
    public void setImporterFactory(CourseImporterFactory importerFactory) {
        this.importerFactory = importerFactory;
    }

    @Autowired
    public void setImportTemplateExporterFactory(CourseImportTemplateExporterFactory importTemplateExporterFactory) {
        this.importTemplateExporterFactory = importTemplateExporterFactory;
    }
}
