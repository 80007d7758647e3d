/*
 * Imports an uploaded xls or xlsx workbook into warehouse tables. Each sheet whose name matches a
 * table is read in 500-row batches by a SAX reader from a temporary copy, rows that are all null
 * are skipped, and system columns and a fresh ID are stamped on each row before the rows and one
 * log per row are batch-inserted. Messages collected while reading, plus one for an unknown sheet,
 * replace the shared result list. getImportResult and exportResult only read that list, so they
 * reflect whichever importData call finished last. Messages or an exception mark the transaction
 * rollback-only.
 */
package com.mirario.eams.dataimport.app;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;

import com.google.common.collect.Lists;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dataimport.app.importParam.BigExcelImportUtil;
import com.mirario.eams.dataimport.app.importParam.ResultMessage;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.datawarehousedatalog.domain.repo.DatawarehouseDataLogRepository;
import com.mirario.eams.infras.progressbar.ProgressBar;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.joda.time.LocalDate;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Component
public class DataImportAppImpl implements DataImportApp, ApplicationContextAware {
    /**
     * Set by Spring through setApplicationContext and handed to ImportDataContext.geneCreate on
     * each import.
     */
    protected ApplicationContext applicationContext;
    @Autowired
    private DatawarehouseRepository datawarehouseRepository;
    @Autowired
    private DatawarehouseDataLogRepository datawarehouseDataLogRepository;
    @Autowired
    private DataFieldRepository dataFieldRepository;
    
    /**
     * This component holds one list for all callers; importData replaces it, so the result methods
     * only see the most recent import.
     */
    private volatile List<ExcelImportResultMessage> excelImportResultMessages = new ArrayList<ExcelImportResultMessage>();
    
    /**
     * Exceptions are caught inside the method, so on failure rollback comes from the explicit
     * setRollbackOnly calls rather than from rollbackFor.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void importData(ProgressBar progressBar, ImportDataCmd importDataCmd, AccountAssoc accountAssoc, InputStream inputStream) {
        // Cleared right away so that, while this import runs, readers do not see messages from the
        // previous one.
        this.excelImportResultMessages = new ArrayList<ExcelImportResultMessage>();
        // This local list gathers unknown-sheet messages and is published to the field only when
        // the method ends.
        List<ExcelImportResultMessage> excelImportResultMessages = new ArrayList<ExcelImportResultMessage>();
        progressBar.setTitle("正在准备导入数据...");
        Date start2 = new Date();
        // The context supplies the sheet-name-to-table map, the table-to-fields map and the
        // messages the reader adds while it reads.
        ImportDataContext importDataContext = ImportDataContext.geneCreate(applicationContext, importDataCmd);
        importDataContext.setStaticsDate(importDataCmd.getStaticsDate());
        importDataContext.setSchoolYear(importDataCmd.getSchoolYear());
        importDataContext.setYear(importDataCmd.getYear());
        ImportParams params = new ImportParams();
        
        // all counts the non-empty rows that were read. isRollback turns true once the context
        // holds any message, and it never turns back.
        int all = 0;
        boolean isRollback = false;
        // The path is joined to "tmp.xlsx" with no separator added, so getPath must already end
        // with one.
        File file = new File(importDataCmd.getPath() + "tmp.xlsx");
        try {
            Workbook wb = null;
            // Only an exact, case-sensitive "xlsx" after the last dot picks XSSF. For
            // "data.v2.xlsx" the split gives [data, v2, xlsx], so XSSF is used. "DATA.XLSX", or a
            // name with no dot, goes to HSSF.
            String[] splits = importDataCmd.getMultipartFile().getOriginalFilename().split("\\.");
            if (splits[splits.length - 1].equals("xlsx")) {
                wb = new XSSFWorkbook(inputStream);
            } else {
                wb = new HSSFWorkbook(inputStream);
            }
            
            // The workbook is saved to a file because BigExcelImportUtil reads batches from a
            // file, not from the already consumed stream.
            FileOutputStream fileOutputStream = FileUtils.openOutputStream(file);
            wb.write(fileOutputStream);
            fileOutputStream.close();
            
            progressBar.setTitle("准备数据完毕");
            // A sheet with no matching table breaks out of this loop, so any later sheets are not
            // imported.
            for (int k = 0, sheets = wb.getNumberOfSheets(); k < sheets; ++k) {
                
                Sheet sheetAt = wb.getSheetAt(k);
                if (sheetAt == null) {
                    break;
                }
                if (importDataContext.getDatawarehouseMap().containsKey(sheetAt.getSheetName())) {
                    // 初始化表
                    Datawarehouse datawarehouse = importDataContext.getDatawarehouseMap().get(sheetAt.getSheetName());
                    importDataContext.setDatawarehouse(datawarehouse);
                    DatawarehouseAssoc datawarehouseAssoc = new DatawarehouseAssoc(datawarehouse.getId());
                    List<DataField> dataFields = importDataContext.getWarehouseAndFieldMap().get(datawarehouseAssoc);
                    // The system columns are added so that the insert covers the values stamped on
                    // each row below.
                    dataFields = addDataFields(dataFields); // 增加系统列
                    
                    progressBar.setTitle("开始导入" + sheetAt.getSheetName() + "的数据");
                    // getLastRowNum is the zero-based index of the last row. The batch count
                    // rounds up: 1201 gives 2 + 1 = 3 batches that start at 0, 500 and 1000, while
                    // 0 gives no batches at all.
                    int totalNum = sheetAt.getLastRowNum();
                    int batch = totalNum / 500 + ((totalNum % 500) > 0 ? 1 : 0);
                    // Declared outside the batch loop and cleared only after a batch is written.
                    List<DatawarehouseDataLog> datawarehouseDataLogs = new ArrayList<>();
                    
                    // 分批次读取写入
                    for (int i = 0; i < batch; i++) {
                        params.setSheetNum(k);
                        params.setStartRows(i * 500);
                        params.setReadRows(500);
                        progressBar.setTitle("正在读取" + sheetAt.getSheetName() + "的第" + (i + 1) + "批数据...");
                        // Reads up to 500 rows of sheet k from the temporary file, starting at
                        // i*500. The context is passed so the reader can record messages.
                        List<Object> objects = BigExcelImportUtil.importExcelMapBySaxFile(file, Map.class, params, importDataContext);
                        // 处理数据
                        List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
                        // One date per batch, so every row in the batch gets the same PUSH_OF_TIME
                        // string in ISO yyyy-MM-dd form.
                        LocalDate date = new LocalDate();
                        
                        // 跳过空数据
                        for (Object o : objects) {
                            Map<String, Object> objectMap = (Map<String, Object>) o;
                            Collection<Object> objectCollections = objectMap.values();
                            // A row is dropped only if every value is null; {A:null, B:"x"} is
                            // kept.
                            if (CollectionUtils.isEmpty(objectCollections.stream().filter(value -> value != null).collect(Collectors.toList()))) {
                                continue;
                            }
                            
                            // A null statistics date throws here. The catch block then marks the
                            // transaction for rollback.
                            objectMap.put("POINT_OF_TIME", importDataCmd.getStaticsDate().toString("yyyy-MM-dd"));
                            objectMap.put("YEAR", importDataCmd.getYear());
                            objectMap.put("SCHOOL_YEAR", importDataCmd.getSchoolYear());
                            objectMap.put("DATA_RESOURCE", "手工录入");
                            objectMap.put("PUSH_OF_TIME", date.toString());
                            // Each row draws its own ID from the table's sequence, and the same ID
                            // goes into its log entry so the row and its log match.
                            Long nextId = datawarehouseRepository.getBaseCodeNextId(importDataContext.getDatawarehouse().getPhysicsTableName());
                            objectMap.put("ID", nextId);
                            // 产生日志,id数据操作一致
                            datawarehouseDataLogs.add(getDatawarehouseDataLog(accountAssoc, nextId, datawarehouseAssoc));
                            results.add(objectMap);
                        }
                        
                        // Rows still count toward the total when a later write is skipped.
                        all += results.size();
                        
                        // 执行写入数据操作
                        if (!CollectionUtils.isEmpty(results) && !isRollback) {
                            if (!importDataContext.getExcelImportResultMessages().isEmpty()) {
                                isRollback = true;
                            }
                            progressBar.setTitle("正在存储" + sheetAt.getSheetName() + "的第" + (i + 1) + "批数据...");
                            Date start = new Date();
                            // 先写入数仓数据，再写入日志
                            datawarehouseRepository.batchInsertData(results, importDataContext.getDatawarehouse().getPhysicsTableName(), dataFields);
                            // Elapsed time uses integer division, so anything under one second
                            // shows as 0S.
                            progressBar.setTitle("存储" + sheetAt.getSheetName() + "的第" + (i + 1) + "批数据数据完毕," + "耗时" + ((new Date().getTime() - start.getTime()) / 1000) + "S");
                            progressBar.setTitle("正在存储" + sheetAt.getSheetName() + "的第" + (i + 1) + "批数据日志...");
                            Date start1 = new Date();
                            datawarehouseDataLogRepository.batchInsertDataLogs(datawarehouseDataLogs);
                            progressBar.setTitle("存储" + sheetAt.getSheetName() + "的第" + (i + 1) + "批数据日志完毕,耗时" + ((new Date().getTime() - start1.getTime()) / 1000) + "S");
                            results.clear();
                            datawarehouseDataLogs.clear();
                        }
                        
                    }
                } else {
                    // 数据库表名查询失败
                    ExcelImportResultMessage excelImportResultMessage = new ExcelImportResultMessage();
                    excelImportResultMessage.setSheetName(sheetAt.getSheetName());
                    excelImportResultMessage.setContent("在系统中找不到对应表");
                    excelImportResultMessages.add(excelImportResultMessage);
                    break;
                }
            }
            // The temporary file is deleted on both the success path and the failure path.
            if (file.exists()) {
                file.delete();
            }
            progressBar.setTotal(all);
            progressBar.setTitle("导入完毕，共" + all + "条，耗时" + ((new Date().getTime() - start2.getTime()) / 1000) + "S");
            if (isRollback) {
                // This needs an active Spring transaction, which exists only when the method is
                // called through the transactional proxy.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            }
            progressBar.finish();
            // The published list holds the unknown-sheet messages first, followed by the reader's
            // messages.
            excelImportResultMessages.addAll(importDataContext.getExcelImportResultMessages());
            this.excelImportResultMessages = excelImportResultMessages;
        } catch (Exception e) {
            if (file.exists()) {
                file.delete();
            }
            this.excelImportResultMessages = excelImportResultMessages;
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            progressBar.setTitle("导入失败,未知原因");
            progressBar.finish();
            e.printStackTrace();
        }
    }
    
    @Override
    public Map<String, Object> getImportResult() {
        // Wraps the current shared list under the key "excelImportResultMessages". Before any
        // import has run, the list is empty.
        Map<String, Object> datum = new HashMap<>();
        datum.put("excelImportResultMessages", excelImportResultMessages);
        
        return datum;
    }
    
    @Override
    public void exportResult(OutputStream outputStream) {
        List<ResultMessage> resultMessages = new ArrayList<>();
        // Each message is copied into a ResultMessage so easypoi can export it by that class.
        for (ExcelImportResultMessage excelImportResultMessage : excelImportResultMessages) {
            ResultMessage resultMessage = new ResultMessage();
            resultMessage.setCell(excelImportResultMessage.getCell());
            resultMessage.setContent(excelImportResultMessage.getContent());
            resultMessage.setRow(excelImportResultMessage.getRow());
            resultMessage.setSheetName(excelImportResultMessage.getSheetName());
            resultMessages.add(resultMessage);
        }
        // Builds the workbook with a title and a sheet name, then writes it to the caller's
        // stream.
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams("校验结果详情", "结果详情"), ResultMessage.class, resultMessages);
        download(workbook, outputStream);
    }
    
    /**
     * Builds one log entry per imported row. storage is true, and dataIds holds the single row ID
     * as a string.
     */
    public DatawarehouseDataLog getDatawarehouseDataLog(AccountAssoc accountAssoc, Long nextId, DatawarehouseAssoc datawarehouseAssoc) {
        DatawarehouseDataLog datawarehouseDataLog = datawarehouseDataLogRepository.newModel();
        datawarehouseDataLog.setStorage(true);
        datawarehouseDataLog.setDataIds(nextId.toString());
        datawarehouseDataLog.setDatawarehouseAssoc(datawarehouseAssoc);
        datawarehouseDataLog.setAccountAssoc(accountAssoc);
        return datawarehouseDataLog;
    }
    
    @Override
    public List<DataField> addDataFields(List<DataField> dataFields) {
        List<DataField> dataFieldList = Lists.newArrayList(dataFields);
        boolean isExistID = dataFields.stream().anyMatch(f -> "ID".equals(f.getPhysicsFieldName()));
        if (!isExistID) {
            DataField temp = dataFieldRepository.newModel();
            temp.setPhysicsFieldName("ID");
            temp.setDataType(DataType.LONG_TYPE);
            dataFieldList.add(temp);
        }
        DataField temp = dataFieldRepository.newModel();
        temp.setPhysicsFieldName("POINT_OF_TIME");
        temp.setDataType(DataType.DATE_TYPE);
        temp.setFormat("YYYY-MM-DD");
        dataFieldList.add(temp);
        temp = dataFieldRepository.newModel();
        temp.setPhysicsFieldName("YEAR");
        temp.setDataType(DataType.STRING_TYPE);
        dataFieldList.add(temp);
        temp = dataFieldRepository.newModel();
        temp.setPhysicsFieldName("SCHOOL_YEAR");
        temp.setDataType(DataType.STRING_TYPE);
        dataFieldList.add(temp);
        temp = dataFieldRepository.newModel();
        temp.setPhysicsFieldName("PUSH_OF_TIME");
        temp.setDataType(DataType.DATE_TYPE);
        temp.setFormat("YYYY-MM-DD");
        dataFieldList.add(temp);
        temp = dataFieldRepository.newModel();
        temp.setPhysicsFieldName("DATA_RESOURCE");
        temp.setDataType(DataType.STRING_TYPE);
        dataFieldList.add(temp);
        return dataFieldList;
    }
    
    /**
     * Closes the caller's stream after writing. An IOException is printed and not rethrown.
     */
    public void download(Workbook workbook, OutputStream outputStream) {
        try {
            workbook.write(outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
