// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.model.msg.Message;
import com.mirario.spreadsheet.mapper.validation.validator.cell.CellValidatorTemplate;
import com.mirario.spreadsheet.mapper.validation.validator.row.RowValidator;
import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;
import com.mirario.spreadsheet.mapper.validation.validator.unioncell.UnionCellValidator;

import java.util.List;

/**
 * Runs the validators of one sheet and keeps their messages.
 */
public interface SheetValidationJob {

    SheetValidationJob addValidator(SheetValidator validator);

    SheetValidationJob addValidator(RowValidator validator);

    SheetValidationJob addValidator(CellValidatorTemplate<?> validator);

    SheetValidationJob addValidator(UnionCellValidator validator);

    boolean validate(Sheet sheet, SheetMeta sheetMeta);

    /**
     * The messages of the last validate.
     */
    List<Message> getErrorMessages();
}
