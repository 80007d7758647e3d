// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.util.HashSet;
import java.util.Set;

/**
 * Fails on a text already seen in an earlier row of the field.
 */
public class UniqueValidator extends CellValidatorTemplate<UniqueValidator> {

    private final Set<String> seen = new HashSet<>();

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        return seen.add(cell.getValue());
    }
}
