// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.util.function.Predicate;

/**
 * Passes when the given check accepts the cell.
 */
public class LambdaCellValidator extends CellValidatorTemplate<LambdaCellValidator> {

    private final Predicate<Cell> lambda;

    public LambdaCellValidator(Predicate<Cell> lambda) {
        this.lambda = lambda;
    }

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        return lambda.test(cell);
    }
}
