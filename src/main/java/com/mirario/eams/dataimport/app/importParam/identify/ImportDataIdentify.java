/*
 * Contract for validating imported spreadsheet data: header titles, single cells and whole rows
 * are each checked against the import context, and each check returns a list of result messages
 * for the problems it finds.
 */
package com.mirario.eams.dataimport.app.importParam.identify;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dataimport.app.ImportDataContext;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;

import java.util.List;

public interface ImportDataIdentify {

    List<ExcelImportResultMessage> identifyCell(DataField dataField, int row, Object cellValue, ImportDataContext importDataContext, String col);

    List<ExcelImportResultMessage> identifyRow(int row, List results, Object cellValue, ImportDataContext importDataContext);

    List<ExcelImportResultMessage> identifyTitle(ImportDataContext importDataContext, List<Object> titles);

}
