/*
 * Manages white-paper report records and their attachments, builds page data for list, edit and
 * detail views, lists department-by-year report rows, and exports one merged PDF per department.
 * List and detail pages read through the repository and view-model factories, while saves and
 * updates map a command onto a domain model and call saveOrUpdate. The export path fetches a
 * department PDF from the report server, appends it after every stored attachment, streams the
 * merge to the client, then deletes the temporary files. The Excel import rewrites existing index
 * results for one department and year, matched by index name.
 */
package com.mirario.eams.whitereport.app;

import com.google.common.collect.Lists;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsModel;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsQueryCmd;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.app.DepartmentCommandExecutor;
import com.mirario.eams.system.department.app.command.DepartmentQueryCommand;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.param.domain.model.Parameter;
import com.mirario.eams.system.param.domain.repo.ParameterRepository;
import com.mirario.eams.system.utils.DownOrUploadFile;
import com.mirario.eams.system.utils.ExcelUtils;
import com.mirario.eams.system.utils.HttpUtils;
import com.mirario.eams.system.utils.PDFUtils;
import com.mirario.eams.whitereport.app.command.WhitePaperExcelUploadCmd;
import com.mirario.eams.whitereport.app.command.WhitePaperReportSaveCmd;
import com.mirario.eams.whitereport.app.command.WhitePaperReportUpdateCmd;
import com.mirario.eams.whitereport.app.viewmodel.WhitePaperReportSearchVm;
import com.mirario.eams.whitereport.app.viewmodel.factory.WhitePaperReportInfoVmFactory;
import com.mirario.eams.whitereport.app.viewmodel.factory.WhitePaperReportSearchVmFactory;
import com.mirario.eams.whitereport.app.viewmodel.factory.WhitePaperReportVmFactory;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;
import com.mirario.eams.whitereport.domain.repo.WhitePaperReportQueryCmd;
import com.mirario.eams.whitereport.domain.repo.WhitePaperReportRepository;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring bean whose injected repositories and factories are shared by all requests; it keeps no
 * per-request state of its own.
 */
@Component
public class WhitePaperReportAppImpl implements WhitePaperReportApp {

    private static final Logger LOG =  LoggerFactory.getLogger(WhitePaperReportAppImpl.class);

    @Autowired
    protected WhitePaperReportRepository whitePaperReportRepository;

    @Autowired
    protected WhitePaperReportVmFactory whitePaperReportVmFactory;
    @Autowired
    protected WhitePaperReportSearchVmFactory whitePaperReportSearchVmFactory;
    @Autowired
    protected WhitePaperReportInfoVmFactory whitePaperReportInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected IndexsRepository indexsRepository;

    @Autowired
    protected DepartmentRepository departmentRepository;

    @Autowired
    protected IndexsResultsRepository indexsResultsRepository;

    @Autowired
    private DepartmentCommandExecutor departmentCommandExecutor;

    @Autowired
    protected CollectionTaskManagerRepository collectionTaskManagerRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Autowired
    protected DownOrUploadFile downOrUploadFile;

    @Autowired
    private ParameterRepository parameterRepository;

    /**
     * Base address of the report server, prefixed to the report path when building the department
     * export URL.
     */
    @Value("${finereportURL}")
    private String finereportURL;

    @Override
    public Map<String, Object> getIndexPageDatum(){
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    /**
     * Shared source of lookup data for the index and form pages; it currently adds no entries, so
     * callers get an empty map.
     */
    protected Map<String, Object> getBasecodeDatum(){
        Map<String, Object> datum = new HashMap<>(16);
        return datum;
    }

    /**
     * Numbers rows from 1 in list order within the returned page, so three results get 1, 2, 3
     * before the page info is put into the map.
     */
    @Override
    public Map<String, Object> getSearchPageDatum(WhitePaperReportQueryCmd queryCmd){
        Map<String, Object> datum = new HashMap<>(16);
        List<WhitePaperReportSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        if(modelSearchVmList.size() > 0){
            int orderNo = 1;
            for(WhitePaperReportSearchVm vm : modelSearchVmList){
                vm.setOrderNo(orderNo);
                orderNo++;
            }
        }
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList,datum);
        return datum;
    }

    /**
     * When the repository returns a PageList, its rows are swapped for view models so the page
     * number and totals survive; otherwise a plain list of view models is returned.
     */
    protected List<WhitePaperReportSearchVm> querySearchVm(WhitePaperReportQueryCmd queryCmd){
        List<WhitePaperReport> modelList = whitePaperReportRepository.advanceQuery(queryCmd);
        if(PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList =(PageList) modelList;
            return pageList.replaceDatas(whitePaperReportSearchVmFactory.create(modelList));
        }
        return whitePaperReportSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(){
        return getFormPageDatum();
    }

    /**
     * The stored model goes under "model", then form data is merged in, so any form entry with the
     * same key would replace it.
     */
    @Override
    public Map<String, Object> getEditPageDatum(WhitePaperReportAssoc modelAssoc){
        Map<String, Object> datum = new HashMap<>(16);
        datum.put("model", whitePaperReportRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum());
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(){
        Map<String, Object> datum = new HashMap<>(16);
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    /**
     * Detail view: the info factory builds the view model directly from the association key.
     */
    @Override
    public Map<String, Object> getInfoPageDatum(WhitePaperReportAssoc modelAssoc){
        Map<String, Object> datum = new HashMap<>(16);
        datum.put("model", whitePaperReportInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    /**
     * Creates a fresh domain model, copies the command's fields onto it and persists it through
     * the model itself.
     */
    @Override
    public void executeSave(WhitePaperReportSaveCmd saveCmd){
        WhitePaperReport model = whitePaperReportRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    /**
     * Stores an uploaded attachment under a random name and records it on an existing report;
     * every failure is caught and reported in the map as success false with a message.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> saveReportFile(WhitePaperReportUpdateCmd whitePaperReportUpdateCmd) {
        Map<String,Object> result = new HashMap<>(16);
        try {
            MultipartFile file = whitePaperReportUpdateCmd.getMultipartFile();
            String filename = file.getOriginalFilename();
            // The suffix keeps the dot, so "plan.docx" gives ".docx"; a name with no dot makes
            // lastIndexOf return -1, substring throws, and the catch reports failure.
            String fileSuffix = filename.substring(filename.lastIndexOf("."),filename.length());
            // A random UUID keeps two uploads with the same original name from overwriting each
            // other on disk.
            String saveFileId = UUID.randomUUID().toString()+fileSuffix;
            // 设置文件名
            String path = System.getProperty("user.dir")+"\\report\\"+saveFileId;
            File targetFile = new File(path);
            File fileParent = targetFile.getParentFile();
            // The parent folders are created only when missing; the target file itself is then
            // written by saveFileFromInputStream.
            if(!fileParent.exists()){
                fileParent.mkdirs();
                targetFile.createNewFile();
            }
            downOrUploadFile.saveFileFromInputStream(file,path);
            // The original file name is kept for display, while ext holds the full stored path
            // that the PDF export later reads.
            WhitePaperReport model = whitePaperReportRepository.getById(whitePaperReportUpdateCmd.getId());
            model.setAttachment(filename);
            model.setExt(path);
            // Persisted only when the loaded model carries an id.
            if(model.getId() !=null){
                model.saveOrUpdate();
            }
            result.put("success", true);
            result.put("message", "附件上传成功!");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("success", false);
            result.put("message", "附件上传失败!");
        }
        return result;
    }

    /**
     * Builds one row per (collection year, department) pair for the department report list,
     * numbered consecutively across all rows.
     */
    @Override
    public Map<String, Object> departmentReportSearch(DepartmentQueryCommand searchForm) {
        // Restricts the department query to records whose teaching flag is 1.
        searchForm.setIsTeaching(1L);
        Map<String,Object> data = new HashMap<>(16);
        // The first four characters of each collection time are taken as its year; passing them
        // through a HashSet removes duplicates, so the order of years is not guaranteed.
        List<String> collectionTime = collectionTaskManagerRepository.getCollectionTime();
        // 取出采集任务的年份
        List<String> years = collectionTime.stream().map(d -> d.substring(0,4)).collect(Collectors.toList());
        // 去年份的重复值
        HashSet noRepeat = new HashSet<>(years);
        // 置空年份列表数据
        years.clear();
        // 添加去重后的年份列表
        years.addAll(noRepeat);
        // With no collection years the map stays empty and no page info is added.
        if(years.size() > 0){
            List<DepartmentDeepVm> departmentDeepVmList = new ArrayList<>();
            List<DepartmentDeepVm> departments = departmentCommandExecutor.executeQuery(searchForm);
            if(departments.size() > 0){
                // Years form the outer loop, so with two years and three departments the rows are
                // numbered 1–3 for the first year and 4–6 for the second.
                int orderNo = 1;
                for(String year : years){
                    for(DepartmentDeepVm vm : departments){
                        DepartmentDeepVm newVm = new DepartmentDeepVm();
                        newVm.setColletionTime(year);
                        newVm.setOrderNo(orderNo);
                        newVm.setCode(vm.getCode());
                        newVm.setNameZh(vm.getNameZh());
                        orderNo = orderNo+1;
                        departmentDeepVmList.add(newVm);
                    }
                }
            }
            PaginationDatumExtractor.populatePageInfo(departmentDeepVmList,data);
        }
        return data;
    }

    /**
     * Produces a merged PDF for one department and year, sends it as a download, and then removes
     * the intermediate files.
     */
    @Override
    public void exportDepartReport(String departmentName,String years, HttpServletResponse response, HttpServletRequest request) {
        // The upload folder comes from a stored parameter; only the last folder level is created,
        // because mkdir does not create parents.
        Parameter parameter = parameterRepository.getByKey("server.upload-file-path");
        String fileAddr = parameter.getValue();
        File dir = new File(fileAddr);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Both output names are appended directly to the folder value, so that value needs a
        // trailing separator for the files to land inside it.
        String fileName = fileAddr+departmentName+"白皮书报告.pdf";
        String fullName = fileAddr+departmentName+"白皮书报告-完整版.pdf" ;
        try {
            // Rejects department names that would resolve outside the upload folder, such as one
            // containing a parent-directory segment; the method then returns without writing a
            // response.
            if (!isInUploadFolder(fileAddr, fileName) || !isInUploadFolder(fileAddr, fullName)) {
                LOG.error("无效的院系名称:{}", departmentName);
                return;
            }
        } catch (IOException e) {
            LOG.error("", e);
            return;
        }
        // The department name and year are passed to the report server as query parameters, with
        // the output format set to PDF.
        String departmentReportUrl = finereportURL+"webroot/ReportServer?reportlet=XYBG%252FDGXYBG.cpt&departmentName="+departmentName+"&Year="+years+"&format=pdf";
        File departmentFile = new File(fileName);
        List<String> deleteFiles = Lists.newArrayList();
        deleteFiles.add(fileName);
        try{
            // Downloads the server-rendered department report to fileName; it is later appended as
            // the last part of the merged file.
            HttpUtils.getInfo(departmentReportUrl, fileName);
            WhitePaperReportQueryCmd cmd = new WhitePaperReportQueryCmd();
            // Turning off paging returns every white-paper report, sorted by catalogue ascending,
            // so the attachments are merged in catalogue order.
            cmd.setQueryPage__(null);
            cmd.setSort__(new Sort("catalogue", SortType.ASC));
            List<WhitePaperReport> whitePaperReports = whitePaperReportRepository.advanceQuery(cmd);
            List<String> pdfFiles = Lists.newArrayList();
            if (!whitePaperReports.isEmpty()){
                whitePaperReports.forEach( v -> {
                    String vName = v.getExt();
                    if(StringUtils.isEmpty(vName)){
                        return;
                    }
                    // Word attachments are converted to a PDF next to the source file and queued
                    // for deletion; PDF attachments are used in place and kept; any other
                    // extension is skipped.
                    if (vName.endsWith("doc")||vName.endsWith("docx")){
                        String pdfPath = vName.substring( 0, vName.lastIndexOf(".")) + ".pdf";
                        PDFUtils.wordToPDF(vName, pdfPath);
                        pdfFiles.add(pdfPath);
                        deleteFiles.add(pdfPath);
                    }else if (vName.endsWith("pdf")){
                        pdfFiles.add(vName);
                    }
                });
            }
            // The department report always comes last, after the catalogue-ordered attachments.
            pdfFiles.add(fileName);
            PDFUtils.montagePDF(pdfFiles, fullName);
        } catch (Exception e){
            LOG.error("",e);
        }
        // The merged full version is not in deleteFiles, so it stays in the upload folder after
        // being sent.
        ExcelUtils.downloadFile(fullName, request, response);
        // Each deletion is attempted separately, so one failure is logged without stopping the
        // rest.
        deleteFiles.forEach(deleteFile -> {
            try {
                FileUtils.forceDelete(new File(deleteFile));
            } catch (IOException ex){
                LOG.error("",ex);
            }
        });
    }

    /**
     * True only when the canonical parent of path is the upload folder itself, not a subfolder of
     * it.
     */
    private static boolean isInUploadFolder(String fileAddr, String path) throws IOException {
        // Appending "x" gives a child name inside fileAddr, so the canonical parent resolves to
        // the folder itself when fileAddr ends with a separator.
        File baseDir = new File(fileAddr + "x").getCanonicalFile().getParentFile();
        File targetDir = new File(path).getCanonicalFile().getParentFile();
        return baseDir != null && baseDir.equals(targetDir);
    }

    /**
     * Loads the existing model by id, overlays the command's fields and saves it.
     */
    @Override
    public void executeUpdate(WhitePaperReportUpdateCmd updateCmd){
        WhitePaperReport model = whitePaperReportRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(WhitePaperReportAssoc[] modelAssocs){
        whitePaperReportRepository.deleteByAssocs(modelAssocs);
    }

    /**
     * Updates stored index results for one department and year from the first sheet of an uploaded
     * Excel file, and returns messages describing problems or an empty list on success.
     */
    @Override
    public List<ExcelImportResultMessage> updateHistorytData(WhitePaperExcelUploadCmd excelUploadCmd) {
       List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        // Limits matching to indexes of the system with this id; their associations filter the
        // results query.
        List<Indexs> indexsList = indexsRepository.getIndexsBySystemId(24L);
        List<IndexsAssoc> indexsAssocs = indexsList.stream().map(d -> new IndexsAssoc(d.getId())).collect(Collectors.toList());
        MultipartFile multipartFile =  excelUploadCmd.getMultipartFile();
        IndexsResultsQueryCmd queryCmd = new IndexsResultsQueryCmd();
        queryCmd.setQueryPage__(null);
        queryCmd.setIndexsAssocs(indexsAssocs);
        // The statistics time is the uploaded year followed by the fixed "-09-30" suffix, and it
        // must match stored results exactly.
        queryCmd.setPointOfTime(excelUploadCmd.getYears()+ "-09-30");
        queryCmd.setDepartmentName(excelUploadCmd.getDepartName());
        //更新后的集合
        List<IndexsResults> updateIndexsResultList = Lists.newArrayList();
        //当前已有的数据库数据
        List<IndexsResults> indexsResultList = indexsResultsRepository.advanceQuery(queryCmd);
        //key:指标和时间的唯一键，值：已有的数据库数据
        Map<String, IndexsResults> resultsMap = indexsResultList.stream().collect(Collectors.toMap(d -> "指标名:"+d.getIndexsName()+"-统计时间:"+d.getPointOfTime(), Function.identity()));
        // Collectors.toMap throws IllegalStateException if two stored results share the same index
        // name and time key.
        String fileName = multipartFile.getOriginalFilename();
        Workbook workbook;
        try (InputStream inputStream = multipartFile.getInputStream()) {
            /**
             * 根据文件名判断文件是2003版本还是2007版本
             */
            if (fileName.contains("xlsx") || fileName.contains("XLSX")) {
                // The workbook type is chosen from the file name: any name containing "xlsx" in
                // lower or upper case is read as the newer XML format, and everything else as the
                // older binary format.
                workbook = new XSSFWorkbook(inputStream);
            } else {
                workbook = new HSSFWorkbook(inputStream);
            }
            // Open or parse failures and empty workbooks each return a single message, and nothing
            // is updated.
            if(workbook.getNumberOfSheets() < 1){
                excelImportResultMessages.add(new ExcelImportResultMessage("无效的excel文件"));
                return excelImportResultMessages;
            }
        }catch (Exception e) {
            excelImportResultMessages.add(new ExcelImportResultMessage("导入数据异常!"));
            LOG.error("导入数据异常，fileName:{}, exception:{}", fileName, e);
            return excelImportResultMessages;
        }
        int numberOfSheets = workbook.getNumberOfSheets();
        if (numberOfSheets == 0){
            excelImportResultMessages.add(new ExcelImportResultMessage("sheet数量为0"));
            return excelImportResultMessages;
        }
        Sheet sheet = workbook.getSheetAt(0);
        String sheetName = sheet.getSheetName();
        // Row 0 is the header; data rows are read from index 1 up to and including getLastRowNum.
        Row firstRow = sheet.getRow(sheet.getFirstRowNum());
        String columnLine = firstRow.getCell(0).toString();
        //遍历行
        for (int j = 1; j < sheet.getLastRowNum() + 1; j++) {
            // Rows that are missing or have an empty first cell are skipped; the other rows are
            // expected to have cells in columns 0 to 5.
            Row row = sheet.getRow(j);
            if (row == null || row.getCell(0) == null) {
                continue;
            }
            IndexsResults model = new IndexsResultsModel();
            // Forcing each cell to string type lets numeric cells be read as text before trimming.
            row.getCell(0).setCellType(CellType.STRING);
            String indexCode = row.getCell(0).getStringCellValue().trim();
            row.getCell(1).setCellType(CellType.STRING);
            String indexName = row.getCell(1).getStringCellValue().trim();
            // Matching uses only the index name (column 1) with the query time, so the index code
            // in column 0 does not affect which stored row is updated.
            String onlyKey = "指标名:"+indexName+"-统计时间:"+queryCmd.getPointOfTime();
            //获取当前的指标和时间唯一key的结果是否存在，如果存在则需要更新
            IndexsResults indexsResult = resultsMap.get(onlyKey);
            //已有的指标计算结果中不存在
            if (indexsResult == null){
               // Rows with no existing result are ignored, so this import never inserts new
               // results.
               continue;
            }
            row.getCell(2).setCellType(CellType.STRING);
            String indexWeight = row.getCell(2).getStringCellValue().trim();
            row.getCell(3).setCellType(CellType.STRING);
            String indexFourTb = row.getCell(3).getStringCellValue().trim();
            row.getCell(4).setCellType(CellType.STRING);
            String indexFourYs = row.getCell(4).getStringCellValue().trim();
            row.getCell(5).setCellType(CellType.STRING);
            String indexFourDf = row.getCell(5).getStringCellValue().trim();
            // The id, department, time, creation date, derived index, name and rank are kept from
            // the stored row, while the Excel supplies the weight, original, derived and converted
            // values and the index code.
            model.setId(indexsResult.getId());
            model.setDepartmentAssoc(indexsResult.getDepartmentAssoc());
            model.setPointOfTime(indexsResult.getPointOfTime());
            model.setOriginalValue(indexFourTb);
            model.setConvertValue(indexFourDf);
            model.setCreateDate(indexsResult.getCreateDate());
            model.setDeriveValue(indexFourYs);
            model.setDeriveIndex(indexsResult.getDeriveIndex());
            model.setIndexsName(indexsResult.getIndexsName());
            model.setIndexWeightingVal(indexWeight);
            model.setDepartmentName(indexsResult.getDepartmentName());
            model.setRanks(indexsResult.getRanks());
            model.setIndexsNumbers(indexCode);
            updateIndexsResultList.add(model);
        }
        //有数据才批量更新
        if (CollectionUtils.isNotEmpty(updateIndexsResultList)){
            // Only matched rows are written, in a single batch; when none match, a message naming
            // the sheet is returned instead.
            indexsResultsRepository.updateBatch(updateIndexsResultList);
        }else if (CollectionUtils.isEmpty(updateIndexsResultList)){
            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName,"上传的Excel无有效数据"));
        }
        return excelImportResultMessages;
    }

    /**
     * 下载院系数据导入模板
     *
     * @param response 响应
     * @param request  请求
     */
    @Override
    public void downloadTemple(HttpServletResponse response, HttpServletRequest request) {
        // Classpath-relative location of the bundled template; the second value is the file name
        // offered to the browser.
        String tmpFileUrl = "public/static/whitereport/excel/院系数据模板.xls";
        String fileName = "院系数据模板.xls";
        downOrUploadFile.downloadTemplate(response, tmpFileUrl, fileName);
    }

}
