/*
 * Declares the data-export operations: building the index and search page data maps, writing an
 * Excel export into an HTTP response, turning raw row maps into string-valued maps driven by field
 * names and field metadata, and building an HSSF workbook for a list of data ids with per-id sheet
 * names. The declarations alone fix no call order between these operations.
 */
package com.mirario.eams.dataexport.app;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.dataexport.app.export.DataExportQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseQueryCmd;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public interface DataExportApp {
    
    Map<String, Object> getIndexPageDatum();
    
    Map<String, Object> getSearchPageDatum(DatawarehouseQueryCmd datawarehouseQueryCmd);
    
    void exportExcel(DataExportQueryCmd dataExportQueryCmd, HttpServletResponse response, HttpServletRequest request,
                     CollectionTaskManagerAssoc collectionTaskManagerAssoc, DatawarehouseAssoc datawarehouseAssoc,
                     AccountAssoc accountAssoc, DepartmentAssoc departmentAssoc);
    
    /**
     * Takes the raw rows, the field names to keep and a lookup of field metadata, and returns rows
     * whose values are all strings.
     */
    List<Map<String, String>> convertDataFormat(List<Map<String, Object>> dataList, List<String> fieldNames,
                                                Map<String, DataField> fieldHashMap);

    void exportExcelFramework(DataExportQueryCmd cmd, HttpServletResponse response, HttpServletRequest request);

    /**
     * The sheetNameMap is keyed by the same Long ids that are passed in dataIds.
     */
    HSSFWorkbook getAllExcelHSSFWorkbook(List<Long> dataIds, Map<Long, String> sheetNameMap);
}
