// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import org.joda.time.format.DateTimeFormat;

/**
 * Passes a text that parses with the Joda pattern, e.g. yyyy-MM-dd.
 */
public class DateTimeFormatValidator extends CellValidatorTemplate<DateTimeFormatValidator> {

    private String pattern;

    public DateTimeFormatValidator pattern(String pattern) {
        this.pattern = pattern;
        return this;
    }

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        try {
            DateTimeFormat.forPattern(pattern).parseLocalDateTime(cell.getValue());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
