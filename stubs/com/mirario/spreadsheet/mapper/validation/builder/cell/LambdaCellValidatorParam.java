// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.builder.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;

import java.util.function.Predicate;

/**
 * The check handed to a LambdaCellValidator through a batch unit's param.
 */
public class LambdaCellValidatorParam {

    private final Predicate<Cell> lambda;

    public LambdaCellValidatorParam(Predicate<Cell> lambda) {
        this.lambda = lambda;
    }

    public Predicate<Cell> getLambda() {
        return lambda;
    }
}
