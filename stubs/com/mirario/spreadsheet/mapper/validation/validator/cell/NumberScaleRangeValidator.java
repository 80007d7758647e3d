// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.math.BigDecimal;

/**
 * Passes a number whose decimal places (trailing zeros not counted) lie in [gte, lte].
 */
public class NumberScaleRangeValidator extends CellValidatorTemplate<NumberScaleRangeValidator> {

    private final int gte;
    private final int lte;

    public NumberScaleRangeValidator(int gte, int lte) {
        this.gte = gte;
        this.lte = lte;
    }

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        try {
            int scale = Math.max(0, new BigDecimal(cell.getValue().trim()).stripTrailingZeros().scale());
            return scale >= gte && scale <= lte;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
