// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation;

import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;
import com.mirario.spreadsheet.mapper.model.msg.Message;
import com.mirario.spreadsheet.mapper.validation.validator.workbook.WorkbookValidator;

import java.util.List;

/**
 * Runs the workbook validators, then the i-th sheet job on the i-th sheet, and keeps all messages.
 */
public interface WorkbookValidationJob {

    WorkbookValidationJob addValidator(WorkbookValidator validator);

    WorkbookValidationJob addSheetValidationJob(SheetValidationJob sheetValidationJob);

    boolean validate(Workbook workbook, WorkbookMeta workbookMeta);

    /**
     * The messages of the last validate.
     */
    List<Message> getErrorMessages();
}
