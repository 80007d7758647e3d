// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.row;

import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;

/**
 * Checks one data row; its message is read after a failed validate.
 */
public interface RowValidator {

    String getErrorMessage();

    boolean validate(Row row, SheetMeta sheetMeta);
}
