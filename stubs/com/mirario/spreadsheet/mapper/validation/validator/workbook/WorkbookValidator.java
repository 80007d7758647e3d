// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.workbook;

import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;

/**
 * Checks a whole workbook; its message is read after a failed validate.
 */
public interface WorkbookValidator {

    String getErrorMessage();

    boolean validate(Workbook workbook, WorkbookMeta workbookMeta);
}
