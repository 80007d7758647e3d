/*
 * Serves the evaluation-record pages and imports teaching-evaluation rows from an uploaded Excel
 * sheet. The page methods build maps of view data. The index and form pages share the distinct
 * school years and batches of all stored records, the search page wraps view models, and the edit
 * and info pages add one model. Save and update copy a command onto an entity through the mapper
 * and persist it. The import runs generateData first, which checks the sheet and fills a shared
 * entity list and a shared message list; only when it reports no error are the entities inserted
 * in batches within one transaction.
 */
package com.mirario.eams.evaluationrecord.app;

import com.google.common.collect.Lists;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordImportCmd;
import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordSaveCmd;
import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordUpdateCmd;
import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordSearchVm;
import com.mirario.eams.evaluationrecord.app.viewmodel.factory.EvaluationRecordInfoVmFactory;
import com.mirario.eams.evaluationrecord.app.viewmodel.factory.EvaluationRecordSearchVmFactory;
import com.mirario.eams.evaluationrecord.app.viewmodel.factory.EvaluationRecordVmFactory;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordQueryCmd;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordRepository;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.utils.ExcelUtils;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpSession;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 评教记录 App
 */
@Component
public class EvaluationRecordAppImpl implements EvaluationRecordApp {
    
    @Autowired
    protected EvaluationRecordRepository evaluationRecordRepository;

    @Autowired
    protected EvaluationRecordVmFactory evaluationRecordVmFactory;
    @Autowired
    protected EvaluationRecordSearchVmFactory evaluationRecordSearchVmFactory;
    @Autowired
    protected EvaluationRecordInfoVmFactory evaluationRecordInfoVmFactory;

    /**
     * Receives the imported rows: its newModel supplies each entity and insertBatch stores them.
     */
    @Autowired
    protected TeachingEvaluationRepository teachingEvaluationRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected ObjectMapper mapper;
    @Autowired
    protected DepartmentRepository  departmentRepository;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>();
        EvaluationRecordQueryCmd queryCmd = new EvaluationRecordQueryCmd();
        // The page is set to null so advanceQuery is not limited to one page; both sets below need
        // every record.
        queryCmd.setQueryPage__(null);
        List<EvaluationRecord> modelList = evaluationRecordRepository.advanceQuery(queryCmd);
        // The values are collected into sets, so a year or batch shared by many records appears
        // once, and the sets carry no order.
        Set<String> schoolYearList = modelList.stream().map(i -> i.getSchoolYear()).collect(Collectors.toSet());
        Set<String> batchList = modelList.stream().map(i -> i.getBatch()).collect(Collectors.toSet());
        datum.put("schoolYearList", schoolYearList);
        datum.put("batchList", batchList);
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(EvaluationRecordQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<EvaluationRecordSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        // populatePageInfo receives the list from querySearchVm, which keeps the paging wrapper
        // whenever the query returned one.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<EvaluationRecordSearchVm> querySearchVm(EvaluationRecordQueryCmd queryCmd) {
        List<EvaluationRecord> modelList;
        modelList = evaluationRecordRepository.advanceQuery(queryCmd);
        // A paged query returns a PageList, and replaceDatas swaps the view models into it so the
        // paging wrapper stays around them. An unpaged result becomes a plain list of view models.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(evaluationRecordSearchVmFactory.create(modelList));
        }
        return evaluationRecordSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum() {
        return getFormPageDatum();
    }

    @Override
    public Map<String, Object> getEditPageDatum(EvaluationRecordAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The stored record is looked up by its assoc and placed under "model" before the shared
        // form data is merged in.
        datum.put("model", evaluationRecordRepository.getByAssoc(modelAssoc)); 
        datum.putAll(getFormPageDatum());
        return datum;
    }

    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(EvaluationRecordAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("model", evaluationRecordInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(EvaluationRecordSaveCmd saveCmd) {
        // A fresh entity from the repository is filled by the mapper from the command's fields and
        // then persisted with saveOrUpdate.
        EvaluationRecord model = evaluationRecordRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(EvaluationRecordUpdateCmd updateCmd) {
        // Unlike executeSave, this loads the existing entity by the command's id first, so the
        // mapper writes onto the stored record before it is saved.
        EvaluationRecord model = evaluationRecordRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(EvaluationRecordAssoc[] modelAssocs) {
        evaluationRecordRepository.deleteByAssocs(modelAssocs);
    }

    @Override
    @Transactional(rollbackFor = {Exception.class})
    public Map<String, Object> importData(EvaluationRecordImportCmd importCmd, HttpSession session) {
        Map<String, Object> datum = new HashMap<>();
        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        List<TeachingEvaluation> evaluations = Lists.newArrayList();
        //保存是否有错误数据,并生成数据
        if (generateData(importCmd, excelImportResultMessages,evaluations)){
            datum.put("message", new Message(false, "error", "上传失败"));
            datum.put("excelImportResultMessages",excelImportResultMessages);
            return datum;
        }
        //分批量插入评教数据
        List<List> saveMapLists = ListUtils.splitListsWithNum(evaluations, 500);
        // Each sublist from splitListsWithNum, split with 500 as the size argument, is inserted by
        // its own insertBatch call, in order.
        for (int i = 0; i < saveMapLists.size(); i++) {
            teachingEvaluationRepository.insertBatch(saveMapLists.get(i));
        }
        datum.put("message", new Message(true, "success", "上传成功"));
        return datum;
    }

    @Override
    public Boolean isUnique(String schoolYear, String batch) {
        EvaluationRecordQueryCmd queryCmd = new EvaluationRecordQueryCmd();
        queryCmd.setQueryPage__(null);
        List<EvaluationRecord> modelList = evaluationRecordRepository.advanceQuery(queryCmd);
        // Returns true only when no stored record has both the given batch and the given school
        // year. For example, if a record holds year A with batch B, the pair (A, B) returns false
        // while (A, C) returns true. All records are loaded because no page is set.
        return modelList.stream().noneMatch(i -> i.getBatch().equals(batch) && i.getSchoolYear().equals(schoolYear));
    }

    /**
     * 检查 Excel 数据并生成评教数据，有错误时返回 true
     */
    private boolean generateData(EvaluationRecordImportCmd importCmd, List<ExcelImportResultMessage> excelImportResultMessages, List<TeachingEvaluation> teachingEvaluations) {
        MultipartFile multipartFile = importCmd.getMultipartFile();
        // readExcel receives the message list. Any message it adds counts as an error in the final
        // check, even if a workbook comes back.
        Workbook workbook = ExcelUtils.readExcel(multipartFile, excelImportResultMessages);
        if (workbook == null || workbook.getNumberOfSheets() < 1) {
            excelImportResultMessages.add(new ExcelImportResultMessage("无效的excel文件"));
            return true;
        }

        // Only the first sheet is read, and its name tags every message below.
        Sheet sheet = workbook.getSheetAt(0);
        String sheetName = sheet.getSheetName();
        Row firstRow = sheet.getRow(0);
        List<String> importTitle = Lists.newArrayList(
                "序号", "学院编号", "学院名称", "学历层次", "授课教师姓名", "教师工号",
                "课程号","课程名称","课程属性","听课时间","听课教室","考评得分","考评等级","听课类型","听课人姓名"
        );
        // Row 0 must match these fifteen titles, as judged by checkRowTitle. A missing header row
        // or a mismatch rejects the whole file before any data row is read.
        if (firstRow == null || !ExcelUtils.checkRowTitle(importTitle, firstRow)){
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "非指定模板"));
            return true;
        }

        // Departments become keys of the form "code-" + code + "name-" + Chinese name, so a row's
        // college number and name must match one department together. For example, code 07 with
        // name N gives "code-07name-N".
        List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
        List<String> departments = departmentList.stream().map(d->"code-"+d.getCode()+"name-"+d.getNameZh()).collect(Collectors.toList());
        // Data starts at index 1, after the header. getLastRowNum is the last row's zero-based
        // index, so the bound is inclusive. Messages carry i, which is this zero-based index.
        for ( int i = 1 ; i <= sheet.getLastRowNum() ; i++ ) {
            // A blank row inside the range is skipped.
            Row row = sheet.getRow(i);
            if (ExcelUtils.isBlankRow(row)) {
                continue;
            }
            // flag stays true only if each of the fifteen title columns could be set to string
            // type.
            boolean flag = true;
            int j = 0;
            while (j < importTitle.size()) {
                try {
                    // A missing cell makes getCell return null, so this line also throws, and the
                    // row is reported the same way as a type mismatch.
                    row.getCell(j).setCellType(CellType.STRING);
                } catch (Exception e) {
                    //单元格无法转为文本时视为数据类型不匹配
                    flag = false;
                    excelImportResultMessages.add(new ExcelImportResultMessage(sheetName,i,"数据类型不匹配!"));
                    // The first failing cell ends the check. The row is then skipped and no entity
                    // is built for it.
                    break;
                }
                j++;
            }
            if (flag) {
               // 序号
               String orders = row.getCell(0).getStringCellValue().trim();
               //学院编号
               String XYBH = row.getCell(1).getStringCellValue().trim();
               //学院名称
               String XYMC = row.getCell(2).getStringCellValue().trim();
               //学历层次
               String XLCC = row.getCell(3).getStringCellValue().trim();
               // The level text maps 本科 to "1" and 研究生 to "2". Any other value records a message
               // but keeps the original text in XLCC. The row is still built, and the final
               // message check then fails the import.
               switch (XLCC){
                   case "本科":
                       XLCC = "1";
                       break;
                   case "研究生":
                       XLCC = "2";
                       break;
                   default:
                       excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "学历层次不匹配"));
                        break;
               }
               //授课教师姓名
               String SCJSXM = row.getCell(4).getStringCellValue().trim();
               //教师工号
                String JSGH = row.getCell(5).getStringCellValue().trim();
               //课程号
               String KCH = row.getCell(6).getStringCellValue().trim();
               //课程名称
               String KCMC = row.getCell(7).getStringCellValue().trim();
               //课程属性
               String KCSX = row.getCell(8).getStringCellValue().trim();
                // The course attribute follows the same pattern: nine known labels map to "1"
                // through "9" in the order listed. An unknown label is reported and kept as typed.
                switch (KCSX){
                    case "公共基础课":
                        KCSX = "1";
                        break;
                    case "公共选修课":
                        KCSX = "2";
                        break;
                    case "专业基础课":
                        KCSX = "3";
                        break;
                    case "专业选修课":
                        KCSX = "4";
                        break;
                    case "创新创业课":
                        KCSX = "5";
                        break;
                    case "实践课":
                        KCSX = "6";
                        break;
                    case "学术研讨课":
                        KCSX = "7";
                        break;
                    case "通识课":
                        KCSX = "8";
                        break;
                    case "研讨课":
                        KCSX = "9";
                        break;
                    default:
                        excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "课程属性不匹配"));
                        break;
                }
               //听课时间
               String TKSJ = row.getCell(9).getStringCellValue().trim();
               //听课教室
               String TKJS = row.getCell(10).getStringCellValue().trim();
               //考评得分
               String KPDF = row.getCell(11).getStringCellValue().trim();
               //考评等级
               String KPDJ = row.getCell(12).getStringCellValue().trim();
               //听课类型
               String TKLX = row.getCell(13).getStringCellValue().trim();
                // The observer type maps five labels to "1" through "5" in the order listed.
                // Unknown labels are reported and kept as typed.
                switch (TKLX){
                    case "校督导专家":
                        TKLX = "1";
                        break;
                    case "院系督导专家":
                        TKLX = "2";
                        break;
                    case "学院领导":
                        TKLX = "3";
                        break;
                    case "学院同行专家":
                        TKLX = "4";
                        break;
                    case "学校领导":
                        TKLX = "5";
                        break;
                    default:
                        excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "听课类型不匹配"));
                        break;
                }
               //听课人姓名
               String TKRXM = row.getCell(14).getStringCellValue().trim();
               // A row whose college pair matches no department gets a message and is skipped
               // without an entity, unlike the mapping errors above.
               if(!departments.contains("code-"+ XYBH + "name-" + XYMC)){
                   excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "学院与系统已有数据不匹配"));
                   continue;
               }
               TeachingEvaluation teachingEvaluation = teachingEvaluationRepository.newModel();
               try {
                   // A non-numeric serial number is reported, but the entity is still added
                   // without setXh having run. The message alone makes the import fail.
                   teachingEvaluation.setXh(Long.valueOf(orders));
               } catch (Exception e) {
                   excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "序号输入格式不正确，只能为数字类型"));
               }
               // School year, batch and the record assoc come from the command, not the sheet, so
               // every imported row is tied to the record the upload targets.
               teachingEvaluation.setYears(importCmd.getSchoolYear());
               teachingEvaluation.setBatch(importCmd.getBatch());
               teachingEvaluation.setEvaluationRecordAssoc(importCmd.getEvaluationRecordAssoc());
               teachingEvaluation.setXybh(XYBH);
               teachingEvaluation.setXymc(XYMC);
               teachingEvaluation.setXlcc(XLCC);
               teachingEvaluation.setScjsxm(SCJSXM);
               teachingEvaluation.setJsgh(JSGH);
               teachingEvaluation.setKch(KCH);
               teachingEvaluation.setKcmc(KCMC);
               teachingEvaluation.setKcsx(KCSX);
               teachingEvaluation.setTksj(TKSJ);
               teachingEvaluation.setTkjs(TKJS);
               teachingEvaluation.setKpdf(KPDF);
               teachingEvaluation.setKpdj(KPDJ);
               teachingEvaluation.setTklx(TKLX);
               teachingEvaluation.setTkrxm(TKRXM);
               teachingEvaluations.add(teachingEvaluation);
            }
        }
        // An empty result is an error of its own, for example a sheet with only a header or only
        // blank rows.
        if (CollectionUtils.isEmpty(teachingEvaluations)) {
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "上传的Excel无有效数据"));
            return true;
        }
        // A message from any step above, including readExcel, fails the import even when valid
        // entities were built, and importData then inserts none of them.
        if (CollectionUtils.isNotEmpty(excelImportResultMessages)) {
            return true;
        }
        return false;
    }
}
