// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.util.Set;

/**
 * Passes a text that is one of the given values.
 */
public class ValueScopeValidator extends CellValidatorTemplate<ValueScopeValidator> {

    private final Set<String> scope;

    public ValueScopeValidator(Set<String> scope) {
        this.scope = scope;
    }

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        return scope.contains(cell.getValue());
    }
}
