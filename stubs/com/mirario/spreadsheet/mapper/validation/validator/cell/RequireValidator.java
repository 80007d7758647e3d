// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import org.apache.commons.lang3.StringUtils;

/**
 * Fails on an empty cell.
 */
public class RequireValidator extends CellValidatorTemplate<RequireValidator> {

    @Override
    public boolean validate(Cell cell, FieldMeta fieldMeta) {
        return doValidate(cell, fieldMeta);
    }

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        return StringUtils.isNotBlank(cell.getValue());
    }
}
