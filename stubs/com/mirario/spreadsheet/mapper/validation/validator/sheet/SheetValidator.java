// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.sheet;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;

/**
 * Checks a whole sheet; its message is read after a failed validate.
 */
public interface SheetValidator {

    String getErrorMessage();

    boolean validate(Sheet sheet, SheetMeta sheetMeta);
}
