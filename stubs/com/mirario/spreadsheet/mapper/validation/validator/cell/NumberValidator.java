// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.math.BigDecimal;

/**
 * Passes a decimal number such as 12, -3.5 or 1e3.
 */
public class NumberValidator extends CellValidatorTemplate<NumberValidator> {

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        try {
            new BigDecimal(cell.getValue().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
