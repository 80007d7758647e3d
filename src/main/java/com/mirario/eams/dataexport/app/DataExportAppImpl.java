/*
 * Builds the data behind the data-export index and search pages, and exports warehouse table rows
 * and table structures as legacy .xls workbooks. The export flow picks a set of Datawarehouse
 * records and loads their DataField definitions grouped by owning warehouse. It then fetches raw
 * rows per physical table and turns each value into display text in convertDataFormat (booleans,
 * dates, CLOBs, foreign keys, files). writeExcel saves one file per table under the servlet
 * context's real path. A single file is then downloaded directly and several are zipped, and the
 * temporary files are deleted afterwards.
 */
package com.mirario.eams.dataexport.app;

import com.github.pagehelper.Page;
import com.google.common.collect.Lists;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManager;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.dataexport.app.export.DataExportQueryCmd;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseInfoVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldSearchVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseInfoVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseSearchVmFactory;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DisplayMode;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.zip.ZipUtils;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseQueryCmd;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseRepository;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.TableType;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;
import com.mirario.eams.system.utils.ExcelUtils;
import com.mirario.eams.tablecategory.domain.model.TableCategory;
import com.mirario.eams.tablecategory.domain.repo.TableCategoryQueryCmd;
import com.mirario.eams.tablecategory.domain.repo.TableCategoryRepository;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring-managed implementation of DataExportApp; it keeps no state of its own beyond the injected
 * repositories and factories, so all per-export data lives in local variables and files under the
 * web root.
 */
@Component
public class DataExportAppImpl implements DataExportApp {

    /**
     * Read only by getIndexPageDatum, to list the enabled table types.
     */
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected TableMoldRepository tableMoldRepository;
    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;
    /**
     * Read only in the account branch of exportExcel, to find the task/account/department
     * relationship record that can narrow the exported fields.
     */
    @Autowired
    protected ReletionshipDatawarehouseRepository reletionshipDatawarehouseRepository;
    @Autowired
    protected DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;

    @Autowired
    protected DataFieldRepository dataFieldRepository;
    @Autowired
    protected DatawarehouseInfoVmFactory datawarehouseInfoVmFactory;
    @Autowired
    protected DataFieldSearchVmFactory dataFieldSearchVmFactory;
    /**
     * Supplies both the task list and the collection times for the index page.
     */
    @Autowired
    protected CollectionTaskManagerRepository collectionTaskManagerRepository;
    /**
     * Read only in convertDataFormat, to swap a file-control value for the stored file's name.
     */
    @Autowired
    protected FileInfoRepository fileInfoRepository;
    /**
     * Read only by getIndexPageDatum.
     */
    @Autowired
    protected TableCategoryRepository tableCategoryRepository;

    /**
     * Collects four lists for the index page under fixed keys: table categories, collection tasks,
     * collection times and enabled table types; callers read them by these key names.
     */
    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        List<TableType> tableTypeList = baseCodeRepository.getAllEnabled(TableType.class);
        TableCategoryQueryCmd categoryQueryCmd = new TableCategoryQueryCmd();
        categoryQueryCmd.setQueryPage__(null);
        List<TableCategory> tableCategoryList = tableCategoryRepository.advanceQuery(categoryQueryCmd);
        datum.put("tableCategoryList", tableCategoryList);
        List<CollectionTaskManager> collectionTaskManagers = collectionTaskManagerRepository.getAllcollectionTaskManagers();
        datum.put("collectionTaskManagers",collectionTaskManagers);
        datum.put("collectionTimes",collectionTaskManagerRepository.getCollectionTime());
        datum.put("tableTypeList", tableTypeList);
        return datum;
    }

    /**
     * Returns the enabled table molds (minus the one named "Base Code") plus the search results
     * grouped by mold id under "tableMoldListMap". Results whose view model has no mold are
     * dropped from the grouping.
     */
    @Override
    public Map<String, Object> getSearchPageDatum(DatawarehouseQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<TableMold> tableMoldList = tableMoldRepository.getAllEnabled().
                stream().filter(t->!t.getNameEn().equals("Base Code")).collect(Collectors.toList());
        datum.put("tableMoldList", tableMoldList);
        List<DatawarehouseSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        // groupingBy keeps query order inside each group, so each list starts in the order
        // advanceQuery returned.
        Map<Long, List<DatawarehouseSearchVm>> tableMoldListMap = modelSearchVmList.stream()
                .filter(d -> d.getTableMold() != null).collect(Collectors.groupingBy(d -> d.getTableMold().getId()));
        for (Map.Entry<Long, List<DatawarehouseSearchVm>> entry :tableMoldListMap.entrySet()) {
            List<DatawarehouseSearchVm> datawarehouseSearchVms = entry.getValue();
            // Reverses each group in place, so the lists stored in the map below are already
            // reversed; for mold 7 with query results A, B, C the entry becomes 7 -> [C, B, A].
            Collections.reverse(datawarehouseSearchVms);
        }
        datum.put("tableMoldListMap", tableMoldListMap);
        PaginationDatumExtractor.populatePageInfo(tableMoldList, datum);
        return datum;
    }

    /**
     * Any exception thrown out of this method rolls back the transaction, but the IO and download
     * failures below are caught and printed, so they never reach that rollback.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void exportExcel(DataExportQueryCmd dataExportQueryCmd,
                            HttpServletResponse response,
                            HttpServletRequest request,
                            CollectionTaskManagerAssoc taskManagerAssoc,
                            DatawarehouseAssoc datawarehouseAssoc,
                            AccountAssoc accountAssoc,
                            DepartmentAssoc departmentAssoc) {
        // Filesystem path of the web application root; every temporary .xls and zip file in this
        // export is written directly under it.
        String realPath = request.getServletContext().getRealPath("/");
        // Holds the business name of the last warehouse visited by the loop, including ones
        // skipped for having no fields; the single-table download uses it to name an empty
        // workbook.
        String tableCName="";
        // A set, so a warehouse added by more than one of the steps below appears once, as far as
        // Datawarehouse equality allows.
        Set<Datawarehouse> datawarehouses = new HashSet<>();
        // With no warehouse ids and no mold ids, the export command itself serves as the warehouse
        // query, so its other filter values decide the tables.
        if (CollectionUtils.isEmpty(Arrays.asList(dataExportQueryCmd.getDatawarehouseIds()))
                &&CollectionUtils.isEmpty(Arrays.asList(dataExportQueryCmd.getTableMoldIds()))) {
            //未指定业务表和模型时按查询条件查询
            List<Datawarehouse> datawarehouseList = datawarehouseRepository.advanceQuery( dataExportQueryCmd );
            datawarehouses.addAll( datawarehouseList );
        }else {
            //指定了模型时取相应模型下的所有业务表
            List<TableMoldAssoc> tableMoldAssocs = dataExportQueryCmd.getTableMoldIds()==null?new ArrayList<>():Arrays.asList(dataExportQueryCmd.getTableMoldIds());
            // Mold filter: scans every warehouse and keeps those whose mold reference is in the
            // requested list, which relies on TableMoldAssoc equality.
            if (CollectionUtils.isNotEmpty(tableMoldAssocs)){
                datawarehouses.addAll(datawarehouseRepository.getAll().stream()
                        .filter(e -> tableMoldAssocs.contains(e.getTableMoldAssoc())).collect(Collectors.toList()));
            }else {
                datawarehouses.addAll( datawarehouseRepository.getByAssocs( dataExportQueryCmd.getDatawarehouseIds() ) );
            }
            List<DatawarehouseAssoc> datawarehouseAssocs = dataExportQueryCmd.getDatawarehouseIds()==null?new ArrayList<>():Arrays.asList(dataExportQueryCmd.getDatawarehouseIds());
            //加入指定的业务表,如果业务表为空则加入全部业务表
            if (CollectionUtils.isNotEmpty(datawarehouseAssocs)){
                datawarehouses.addAll( datawarehouseRepository.getByAssocs( datawarehouseAssocs ) );
            }else {
                datawarehouses.addAll( datawarehouseRepository.getAll() );
            }
        }
        List<DatawarehouseAssoc> datawarehouseIds = Arrays.asList(dataExportQueryCmd.getDatawarehouseIds());
        // When warehouse ids are given, whatever the branches above added is cut down to exactly
        // those warehouses; e.g. ids W1, W2 with a mold that also holds W3 leave only W1 and W2.
        if (CollectionUtils.isNotEmpty(datawarehouseIds)) {
            List<Datawarehouse> datawarehouseList = datawarehouseRepository.getByAssocs( datawarehouseIds );
            //这里取datawarehouses和datawarehouseList的交集
            datawarehouses.retainAll(datawarehouseList);
        }
        //记录生成的excel文件
        List<File> excleFiles = new ArrayList<>();
        //取出所有字段,按所属业务表分组
        List<DataField> datafieldList = dataFieldRepository.getAll();
        Map<DatawarehouseAssoc,List<DataField>> datawarehouseAssocListMap =  datafieldList.stream().collect(Collectors.groupingBy(DataField::getRelateDatawarehouseAssoc));
        //指定了任务、业务表、账号和部门时按账号导出
            if (taskManagerAssoc!=null&&datawarehouseAssoc!=null&&accountAssoc!=null&&departmentAssoc!=null) {
                // Account export: taken only when task, warehouse, account and department are all
                // given. It exports the one warehouse named by the relationship record and ignores
                // the set built above.
                ReletionshipDatawarehouseQueryCmd reletionshipQueryCmd = new ReletionshipDatawarehouseQueryCmd();
                reletionshipQueryCmd.setQueryPage__(null);
                reletionshipQueryCmd.setCollectionTaskManagerAssoc(taskManagerAssoc);
                reletionshipQueryCmd.setAccountAssoc(accountAssoc);
                reletionshipQueryCmd.setDepartmentAssoc(departmentAssoc);
                reletionshipQueryCmd.setDatawarehouseAssoc(datawarehouseAssoc);
                // The relationship record is used without a null check, so a matching record must
                // exist for these four references.
                ReletionshipDatawarehouse reletionshipDatawarehouse = reletionshipDatawarehouseRepository.getByTaskAndImporter(reletionshipQueryCmd);
                List<DataFieldAssoc> fieldAssocs = reletionshipDatawarehouse.getDataFieldAssocs();
                List<DataField> dataFieldList = Lists.newArrayList();
                //根据权限是否设置对字段进行特定的过滤
                if (fieldAssocs!=null&&!fieldAssocs.isEmpty()&&reletionshipDatawarehouse.getIspriority()!=null && reletionshipDatawarehouse.getIspriority() == 0){
                    dataFieldList = dataFieldRepository.getByAssocs(fieldAssocs);
                }else{
                    dataFieldList =  datawarehouseAssocListMap.get(reletionshipDatawarehouse.getDatawarehouseAssoc());
                }
                if (dataFieldList!=null){
                    // Sorts by order number to fix the column order; this can sort the list stored
                    // in the grouped map in place, and a field with a null order number would make
                    // the comparison throw.
                    dataFieldList.sort(Comparator.comparing(DataField::getOrderNo));
                    // toMap throws on a repeated physical field name, so names must be unique
                    // within a warehouse; the title map also needs a non-null business name for
                    // every field, since toMap rejects null values.
                    Map<String, DataField> physicsFieldMap = dataFieldList.stream().collect(Collectors.toMap(DataField::getPhysicsFieldName, Function.identity()));
                    Map<String, String> titleMap = dataFieldList.stream().collect(Collectors.toMap(DataField::getPhysicsFieldName, DataField::getBusinessFieldName));
                    List<String> physicsFieldList = dataFieldList.stream().map(d -> d.getPhysicsFieldName()).collect(Collectors.toList());
                    List<Map<String,String>> contentMapList = new ArrayList<>();
                    Datawarehouse  datawarehouse = datawarehouseRepository.getByAssoc(reletionshipDatawarehouse.getDatawarehouseAssoc());
                    String tableName = datawarehouse.getBusinessTableName();
                    // Rows are limited to this task, warehouse, account and department.
                    List<Map<String, Object>> mapList= datawarehouseRepository.getDataForAccount(datawarehouse.getPhysicsTableName(),taskManagerAssoc.getId(),datawarehouse.getId(),accountAssoc,departmentAssoc);
                    contentMapList.addAll(convertDataFormat(mapList,physicsFieldList,physicsFieldMap));
                    writeExcel(realPath,tableName,excleFiles,physicsFieldList,titleMap,contentMapList);
                }
            }else {
                // One workbook per selected warehouse, written in the set's iteration order.
                for (Datawarehouse datawarehouse : datawarehouses) {
                    //当前时间点查询
                    List<Map<String, Object>> mapList = new ArrayList<>();
                    // Without a point in time the current data is read; with one, the data is read
                    // from the log at that moment.
                    if(dataExportQueryCmd.getPointOfTime()==null){
                        mapList = datawarehouseRepository.getDataByTableNameAndFild(datawarehouse.getPhysicsTableName(), "1", datawarehouse.getId());
                    }else{
                    //某时间点查询
                        mapList = datawarehouseRepository.getDataByLog(datawarehouse.getPhysicsTableName(),dataExportQueryCmd.getPointOfTime(),1,datawarehouse.getId());
                    }
                    // Updated before the empty-field check, so a skipped warehouse still names the
                    // fallback workbook.
                    tableCName = datawarehouse.getBusinessTableName();
                    // A new key is built from the warehouse id, so the lookup depends on
                    // DatawarehouseAssoc equality rather than on the instance stored in the map.
                    List<DataField> dataFieldList = datawarehouseAssocListMap.get(new DatawarehouseAssoc(datawarehouse.getId()));
                    //直接过滤掉字段为空的表
                    if (CollectionUtils.isEmpty(dataFieldList)) continue;
                    dataFieldList.sort(Comparator.comparing(DataField::getOrderNo));
                    Map<String, DataField> physicsFieldMap = dataFieldList.stream().collect(Collectors.toMap(DataField::getPhysicsFieldName, Function.identity()));
                    Map<String, String> titleMap = dataFieldList.stream().collect(Collectors.toMap(DataField::getPhysicsFieldName, DataField::getBusinessFieldName));
                    List<String> physicsFieldList = Lists.newArrayList();
                    // Report flag true keeps only fields marked as report fields, false keeps only
                    // fields explicitly marked false, and null keeps every field. Fields with a
                    // null marker are left out of both filtered cases.
                    if (dataExportQueryCmd.getReport()!=null && dataExportQueryCmd.getReport()){
                        physicsFieldList = dataFieldList.stream().filter(d->d.getIsReport()!=null && d.getIsReport())
                                .map(d->d.getPhysicsFieldName()).collect(Collectors.toList());
                    }else if (dataExportQueryCmd.getReport()!=null && !dataExportQueryCmd.getReport()){
                        physicsFieldList = dataFieldList.stream().filter(d->d.getIsReport()!=null &&  !d.getIsReport())
                                .map(d->d.getPhysicsFieldName()).collect(Collectors.toList());
                    }else{
                        physicsFieldList = dataFieldList.stream().map(d->d.getPhysicsFieldName()).collect(Collectors.toList());
                    }
                    List<Map<String,String>> contentMapList = new ArrayList<>();
                    String tableName = datawarehouse.getBusinessTableName();
                    // Only the columns chosen above are converted and written, although both maps
                    // still cover every field of the warehouse.
                    contentMapList.addAll(convertDataFormat(mapList,physicsFieldList,physicsFieldMap));
                    writeExcel(realPath,tableName,excleFiles,physicsFieldList,titleMap,contentMapList);
                }
            }
        //下载文件
            File zipfile = null;
            // Exactly one selected warehouse gives a plain .xls download; any other count,
            // including zero, takes the zip branch.
            if(datawarehouses.size()==1){
                try {
                    // The list can be empty here when the only warehouse had no fields.
                    if(!excleFiles.isEmpty()){
                        ExcelUtils.downloadFile(excleFiles.get(0).getPath(), request, response);
                    }else {
                        // Fallback for a table with no fields: writes a workbook with no columns
                        // or rows, named after that table, so the client still receives a file.
                        String fileName = realPath + tableCName + ".xls";
                        File excleFile = new File(fileName);
                        excleFiles.add(excleFile);
                        FileOutputStream fout = null;
                        try {
                            fout = new FileOutputStream(fileName);
                            //创建excel
                            HSSFWorkbook wb = ExcelUtils.createExcel(Lists.newArrayList(), new HashMap<>(), Lists.newArrayList());
                            wb.write(fout);
                            fout.flush();
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ExcelUtils.downloadFile(excleFiles.get(0).getPath(), request, response);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // Runs whether the download succeeded or not, removing every temporary
                    // workbook from the web root.
                    for (File file : excleFiles) {
                        if(file!=null&&file.exists()){
                            file.delete();
                        }
                    }
                }
            }else{
                // The zip name is unique for each export under the web root, so two exports
                // running at the same time write to different paths.
                String zipPath = realPath + UUID.randomUUID() +"zip.zip";
                zipfile = new File(zipPath);
                try{
                    // Packs every generated workbook into the zip and streams it; download closes
                    // the response output stream when it finishes.
                    ZipUtils.zip(excleFiles, zipfile);
                    response.setContentType("application/x-zip-compressed ");
                    download(zipPath,response.getOutputStream());
                    // Deletes the workbooks and the zip after a successful stream; the finally
                    // block repeats the workbook cleanup for the IOException path.
                    excleFiles.stream().forEach(f -> {
                        f.delete();
                    });
                    zipfile.delete();
                }catch (IOException e){
                    e.printStackTrace();
                }finally {
                    for (File file : excleFiles) {
                        if(file!=null&&file.exists()){
                            file.delete();
                        }
                    }
                }
            }
    }

    /**
     * Exports one workbook listing the business table and field names of the requested warehouses
     * and streams it straight to the response without writing a file.
     */
    @Override
    public void exportExcelFramework(DataExportQueryCmd dataExportQueryCmd, HttpServletResponse response, HttpServletRequest request){
        HSSFWorkbook wb = new HSSFWorkbook();
        String excelName = "所有表结构";
        List<Long> idsList = new ArrayList<>();
        List<Datawarehouse> datawarehouses = new ArrayList<>();
        // The repository's result order becomes the block order in the sheet.
        datawarehouses.addAll(datawarehouseRepository.getByAssocs( dataExportQueryCmd.getDatawarehouseIds() ) );
        Map<Long,String> allExcelMap = new HashMap<>();
        for (int i=0;i<datawarehouses.size();i++){
            idsList.add(datawarehouses.get(i).getId());
            allExcelMap.put(datawarehouses.get(i).getId(),datawarehouses.get(i).getBusinessTableName());
        }
        // Replaces the empty workbook created above with the filled one.
        wb = getAllExcelHSSFWorkbook(idsList,allExcelMap);
        OutputStream os = null;
        try {
            // Encodes the fixed name with the platform default charset and rereads those bytes as
            // ISO-8859-1, so each byte becomes one header character; the client sees the intended
            // name only if it decodes those bytes with the same charset.
            response.setHeader(
                    "Content-Disposition", "attachment;filename="
                            + new String((excelName).getBytes(), "iso-8859-1") + ".xls");
            os = response.getOutputStream();
            wb.write(os);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a single-sheet workbook with one row per field: column 0 holds the business table
     * name, taken from allExcelMap by id, and column 1 the field's business name. Each table's
     * rows form a contiguous block, and column 0 is merged down the block.
     */
    @Override
    public HSSFWorkbook getAllExcelHSSFWorkbook(List<Long> idsList,Map<Long,String> allExcelMap) {//标题
        HSSFWorkbook wb = new HSSFWorkbook();
        String[] title = { "业务表名", "业务字段名"};
        String sheetName = "所有表结构";
        // Header style: bold, yellow solid fill, thin borders, left aligned; cellStyleContent is
        // the bordered, vertically centred style for data rows.
        HSSFCellStyle cellStyle = wb.createCellStyle();
        cellStyle.setWrapText(true);// 自动换行

        HSSFCellStyle cellStyleContent = wb.createCellStyle();
        cellStyleContent.setWrapText(true);// 自动换行

        HSSFFont font = wb.createFont();
        cellStyle.setFillForegroundColor(IndexedColors.YELLOW.index);
        cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        cellStyle.setFillBackgroundColor(IndexedColors.YELLOW.index);
        // 设置边框
        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setBorderRight(BorderStyle.THIN);
        cellStyle.setBorderTop(BorderStyle.THIN);

        cellStyleContent.setBorderBottom(BorderStyle.THIN);
        cellStyleContent.setBorderLeft(BorderStyle.THIN);
        cellStyleContent.setBorderRight(BorderStyle.THIN);
        cellStyleContent.setBorderTop(BorderStyle.THIN);

        font.setBold(true);
        cellStyle.setFont(font);
        // 设置单元格居左
        cellStyle.setAlignment(HorizontalAlignment.LEFT);

        cellStyleContent.setAlignment(HorizontalAlignment.LEFT);
        cellStyleContent.setVerticalAlignment(VerticalAlignment.CENTER);
        HSSFSheet sheet = wb.createSheet(sheetName);
        HSSFRow row = sheet.createRow(0);
        row.setHeightInPoints(20);
        // 设置列宽
        for (int i = 0; i < title.length; i++) {
            // POI column widths are in 1/256 of a character width, so 256 * 55 gives roughly 55
            // characters per column.
            sheet.setColumnWidth(i, 256 * 55);
            HSSFCell hc = row.createCell((short) i);
            hc.setCellValue(title[i]);
            hc.setCellStyle(cellStyle);
        }
        //设置单元格内容
        int rowNum = 1;
        // Maps each table's first data row to its last; LinkedHashMap keeps the blocks in table
        // order.
        Map<Integer,Integer> pointMap = new LinkedHashMap<>();
        for(int m=0;m<idsList.size();m++) {
            DatawarehouseAssoc modelAssoc = new DatawarehouseAssoc(idsList.get(m));
            DatawarehouseInfoVm datawarehouseInfoVm = datawarehouseInfoVmFactory.createByAssoc(modelAssoc);
            List<DataField> dataFieldList = dataFieldRepository.getDataFieldByDatawarehouse(new DatawarehouseAssoc(datawarehouseInfoVm.getId()));
            List<DataFieldSearchVm> dataFieldSearchVms = dataFieldSearchVmFactory.create(dataFieldList);
            for (int j = 0; j < dataFieldSearchVms.size(); j++) {
                // Rows start at 1 because row 0 is the header.
                HSSFRow rowContent = sheet.createRow(rowNum+j);
                rowContent.setHeightInPoints(20);
                HSSFCell hc0 = rowContent.createCell(0);
                hc0.setCellValue(allExcelMap.get(idsList.get(m)));
                hc0.setCellStyle(cellStyleContent);
                HSSFCell hc1 = rowContent.createCell(1);
                hc1.setCellValue(dataFieldSearchVms.get(j).getBusinessFieldName());
                hc1.setCellStyle(cellStyleContent);
            }
            // Example: ids [10, 20] with 3 and 1 fields give entries 1 -> 3 and 4 -> 4. A table
            // with no fields stores rowNum -> rowNum - 1, and the next table reuses that key and
            // overwrites the entry.
            pointMap.put(rowNum,rowNum+dataFieldSearchVms.size()-1);
            rowNum += dataFieldSearchVms.size();
        }
        //小于目标行就进行合并
        for(Map.Entry<Integer, Integer> entry :pointMap.entrySet()){
            // Only blocks of two or more rows are merged; a one-row block (key equals value) or an
            // empty table (key greater than value) is left alone.
            if(entry.getKey()<entry.getValue()){
                //合并列
                sheet.addMergedRegion(new CellRangeAddress(entry.getKey(),entry.getValue(),0, 0));//第一行为标题行
            }
        }
        return wb;
    }

    /**
     * clob类型转换为常用字符串类型
     * @param clob 待转换的clob类型
     * @return 如果需要转换的源不为空，返回转换好的String
     * 如果为空，返回为""
     * @throws SQLException
     * @throws IOException
     */
    public String clobToString(Clob clob) throws SQLException, IOException {
        // A clob with no content gives "", because the first readLine already returns null.
        String reString = "";
        Reader is = clob.getCharacterStream();// 得到流
        BufferedReader br = new BufferedReader(is);
        // readLine strips line terminators and the loop appends without adding them back, so
        // multi-line text is joined: "ab\ncd" becomes "abcd".
        String s = br.readLine();
        StringBuffer sb = new StringBuffer();
        while (s != null) {// 执行循环将字符串全部取出付值给StringBuffer由StringBuffer转成STRING
            sb.append(s);
            s = br.readLine();
        }
        reString = sb.toString();
        return reString;
    }

    /**
     * Copies the file at path to the given stream in one pass, holding the whole file in memory;
     * IO errors are printed and not thrown.
     */
    public void download(String path, OutputStream os) {
        try {
            // path是指欲下载的文件的路径。
            InputStream fis = new BufferedInputStream(new FileInputStream(path));
            // The buffer is sized from available() and filled by a single read call.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            // Closing this wrapper also closes os, so the caller cannot write to that stream
            // afterwards.
            OutputStream toClient = new BufferedOutputStream(os);
            toClient.write(buffer);
            toClient.flush();
            toClient.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns raw query rows, keyed by upper-case column name, into rows of display strings keyed by
     * the physical field name as given. Only the columns in physicsFieldList are converted, plus
     * ID and the three time columns. Every name in physicsFieldList must have an entry in
     * physicsFieldMap.
     */
    @Override
    public List<Map<String, String>> convertDataFormat(List<Map<String, Object>> mapList,
                                                List<String> physicsFieldList,
                                                Map<String, DataField> physicsFieldMap) {
        List<Map<String,String>> contentMapList = new ArrayList<>();
        for (Map<String, Object> dataResultMap : mapList) {
            Map<String, String> contentMap = new HashMap<>();
            // ID is copied as text whenever the row has it, even though it is not in the field
            // list.
            if(dataResultMap.containsKey("ID")){
                String id =  dataResultMap.get("ID").toString();
                contentMap.put("ID",id);
            }
            //需要根据字段类型进行转换
            for (String physicsField : physicsFieldList) {
                // Used without a null check, so every listed field must have a definition in the
                // map.
                DataField dataField = physicsFieldMap.get(physicsField);
                dataField.getRelateDatawarehouseAssoc();
                // Row keys are upper case, so a field "stu_name" is read from column "STU_NAME"
                // but stored under "stu_name".
                Object resultValue = dataResultMap.get(physicsField.toUpperCase());
                String result = "";
                // A null column value stays "". Data type is checked before display mode, so a
                // LONG_TYPE field always goes through transFK even when its display mode is
                // MUL_SELECT.
                if (null!=resultValue){
                    if (dataField.getDataType().name().equals(DataType.BOOLEAN_TYPE.toString())){
                        result = transBool(resultValue.toString());
                    }else if (dataField.getDataType().name().equals(DataType.DATE_TYPE.toString())){
                        result = transDate(resultValue,dataField.getFormat());
                    }else if(dataField.getDataType().name().equals(DataType.CLOB_TYPE.toString())){
                        result= transClob( resultValue );
                    }else if(dataField.getDataType().name().equals(DataType.LONG_TYPE.toString())){
                        result= transFK( dataField, resultValue );
                    }else if(dataField.getDisplayMode().name().equals(DisplayMode.SINGLE_SELECT.toString())){
                        result= transFK( dataField, resultValue );
                    }else if(dataField.getDisplayMode().name().equals(DisplayMode.MUL_SELECT.toString())){
                        result = transFKForMul( dataField, resultValue );
                    }else if(dataField.getDisplayMode().name().equals(DisplayMode.FIEL_CONTROL.toString())){
                        // A file-control value must be numeric text or Long.valueOf throws; when
                        // no file record is found, the raw value is shown.
                        FileInfo fileInfo = fileInfoRepository.getById(Long.valueOf(resultValue.toString()));
                        result = fileInfo==null?resultValue.toString():fileInfo.getName();
                    }else {
                        result = resultValue.toString();
                    }
                }
                contentMap.put(physicsField,result);
            }
            // A row is added to the result only when YEAR, SCHOOL_YEAR and POINT_OF_TIME are all
            // non-null; rows lacking any of them are dropped entirely, not written with blanks.
            if (dataResultMap.get("YEAR")!=null && dataResultMap.get("SCHOOL_YEAR")!=null && dataResultMap.get("POINT_OF_TIME")!=null){
                contentMap.put("YEAR",dataResultMap.get("YEAR").toString());
                contentMap.put("SCHOOL_YEAR",dataResultMap.get("SCHOOL_YEAR").toString());
                // The point of time is always shown as year-month-day, whatever format the field
                // definitions use.
                contentMap.put("POINT_OF_TIME",transDate(dataResultMap.get("POINT_OF_TIME"),"YYYY-MM-DD"));
                contentMapList.add(contentMap);
            }
        }
        // PageHelper returns a Page for paged queries; this check carries that page's number, size
        // and total into a PageList.
        if(Page.class.isAssignableFrom(mapList.getClass())){
            Page temp = (Page) mapList;
            System.out.println(temp.getStartRow());
            System.out.println(temp.getEndRow());
            return new PageList(temp.getPageNum(), temp.getPageSize(), temp.getTotal(), null, temp);
        }
        return contentMapList;
    }

    /**
     * Maps "1" and "0" to the two fixed labels; any other text, such as "true" or "", gives "".
     */
    public String transBool(String resultValue) {
        String result = "";
        if (resultValue.equals("1")) {
            result = "是";
        }
        if (resultValue.equals("0")) {
            result = "否";
        }
        return result;
    }

    /**
     * Converts a date-like value with Joda-Time and formats it by one of four upper-case format
     * keys. Any other format string gives "", e.g. "yyyy-MM-dd" in lower case. A value Joda cannot
     * convert, or a null format, throws inside the try, and the catch returns the value's plain
     * text.
     */
    public static String transDate(Object resultValue,String format) {
        String result = "";
        try {
            // Example: a value for 15 March 2020 with format "YYYY-MM" yields "2020-03".
            LocalDate localDate = new LocalDate(resultValue);
            if (format.equals("YYYY-MM-DD")){
                result = localDate.toString("yyyy-MM-dd");
            };
            if (format.equals("YYYY-MM")){
                result = localDate.toString("yyyy-MM");
            };
            if (format.equals("YYYYMMDD")){
                result = localDate.toString("yyyyMMdd");
            };
            if (format.equals("YYYY")){
                result = localDate.toString("yyyy");
            };
        }catch (Exception e){
            return resultValue.toString();
        }
        return result;
    }

    /**
     * Resolves a single foreign-key value to its label in the referenced table; without a
     * referenced warehouse the raw value text is returned.
     */
    public String transFK(DataField dataField, Object resultValue) {
        String result = "";
        if (dataField.getDatawarehouseAssoc()!=null) {
            //得到外键关联的业务表
            Datawarehouse relatedatawarehouse = datawarehouseRepository.getByAssoc( dataField.getDatawarehouseAssoc());
            // 判断是否是基础代码表
            TableMold tableMold = tableMoldRepository.getByAssoc(relatedatawarehouse.getTableMoldAssoc());
            // 获取关联表数据
            List<Map<String, Object>> relateMapList = datawarehouseRepository.getDataByTableName(relatedatawarehouse.getPhysicsTableName());
            // Loads every row of the referenced table and matches on the text of its ID column, so
            // 42 and "42" both match a row whose ID is 42; no match leaves "".
            Optional<Map<String, Object>> objectMap = relateMapList.stream().filter(r -> r.get("ID").toString().equals(resultValue.toString())).findFirst();
            if (objectMap.isPresent()) {
                Map<String, Object> stringObjectMap = objectMap.get();
                DataField field = dataFieldRepository.getByAssoc(dataField.getDataFieldAssoc());
                // Tables under the mold named "Base Code" are labelled from NAME_ZH. Other tables
                // use the column named by the field that dataField's field reference points to,
                // taken as stored, without upper-casing.
                if (tableMold.getNameEn().equals("Base Code")) {
                    result = stringObjectMap.get("NAME_ZH").toString();
                } else if (null != field) {
                    result = stringObjectMap.get(field.getPhysicsFieldName()).toString();
                }
            }
        }else{
            result = resultValue.toString();
        }
        return result;
    }

    /**
     * Multi-value version of transFK: the value text is split on commas, each id is resolved
     * against the referenced table, and the labels are joined with commas.
     */
    public String transFKForMul(DataField dataField, Object resultValue) {
        String result = "";
        if (dataField.getDatawarehouseAssoc()!=null) {
            //得到外键关联的业务表
            Datawarehouse relatedatawarehouse = datawarehouseRepository.getByAssoc( dataField.getDatawarehouseAssoc());
            // 判断是否是基础代码表
            TableMold tableMold = tableMoldRepository.getByAssoc(relatedatawarehouse.getTableMoldAssoc());
            // 获取关联表数据
            List<Map<String, Object>> relateMapList = datawarehouseRepository.getDataByTableName(relatedatawarehouse.getPhysicsTableName());
            String mulKey = String.valueOf(resultValue);
            // Values are split on commas and each id is resolved; a single value with no comma
            // returns its own label.
            if (!mulKey.isEmpty()) {
                // Ids are compared as exact text, so " 7" with a space does not match ID 7.
                // Unmatched ids are skipped silently: "3,7,9" with no row 7 gives "label3,label9".
                String[] keysVal = mulKey.split(",");
                for (String val : keysVal) {
                    Optional<Map<String, Object>> objectMap = relateMapList.stream().filter(r -> r.get("ID").toString().equals(val)).findFirst();
                    if (objectMap.isPresent()) {
                        Map<String, Object> stringObjectMap = objectMap.get();
                        DataField field = dataFieldRepository.getByAssoc(dataField.getDataFieldAssoc());
                        if (tableMold.getNameEn().equals("Base Code")) {
                            result += stringObjectMap.get("NAME_ZH").toString() + ",";
                        } else if (null != field) {
                            result += stringObjectMap.get(field.getPhysicsFieldName()).toString() + ",";
                        }
                    }
                }
                // 去掉末尾的逗号
                if (!result.isEmpty()) {
                    // Every match appends a trailing comma, so one character is cut from the end;
                    // with no matches the result stays "".
                    result = result.substring(0, result.length() - 1);
                }
            }
        }else {
            result = resultValue.toString();
        }
        return result;
    }

    /**
     * The value must be a Clob or the cast throws; SQL and IO failures are printed and leave "".
     */
    public String transClob(Object resultValue) {
        String result = "";
        Clob clobDate = (Clob) resultValue;
        try {
            result = clobToString(clobDate);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes one .xls named after the business table under realPath and returns the same list it
     * was given. The file is added to the list before writing, so even after a failed write the
     * caller's cleanup still finds and deletes it.
     */
    public List<File> writeExcel(String realPath,String tableName,List<File> excleFiles,List<String> physicsFieldList,
                                 Map<String, String> titleMap,List<Map<String,String>> contentMapList) {
        FileOutputStream fout = null;
        try {
            // The name comes from the business table name alone, so two tables with the same
            // business name write to the same path.
            String fileName = realPath+tableName+".xls";
            File excleFile = new File(fileName);
            excleFiles.add(excleFile);
            fout = new FileOutputStream(fileName);
            //创建excel
            HSSFWorkbook wb = ExcelUtils.createExcel(physicsFieldList, titleMap, contentMapList);
            wb.write(fout);
            fout.flush();
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return excleFiles;
    }

    /**
     * Clears the page setting on the command it is given, so the caller's object is changed, then
     * turns the matching warehouses into search view models.
     */
    protected List<DatawarehouseSearchVm> querySearchVm(DatawarehouseQueryCmd queryCmd) {
        queryCmd.setQueryPage__(null);
        List<Datawarehouse> modelList = datawarehouseRepository.advanceQuery( queryCmd );
        return datawarehouseSearchVmFactory.create( modelList );
    }
}
