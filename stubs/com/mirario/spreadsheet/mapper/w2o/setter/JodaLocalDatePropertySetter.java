// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2o.setter;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import org.joda.time.format.DateTimeFormat;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Sets a Joda LocalDate parsed with the pattern; an empty cell sets null.
 */
public class JodaLocalDatePropertySetter implements PropertySetter {

    private final String pattern;
    private String matchField;

    public JodaLocalDatePropertySetter(String pattern) {
        this.pattern = pattern;
    }

    public JodaLocalDatePropertySetter matchField(String matchField) {
        this.matchField = matchField;
        return this;
    }

    @Override
    public String getMatchField() {
        return matchField;
    }

    @Override
    public void set(Object object, Cell cell, FieldMeta fieldMeta) {
        String value = cell.getValue();
        PropertyAccessorFactory.forBeanPropertyAccess(object).setPropertyValue(fieldMeta.getName(),
                value == null ? null : DateTimeFormat.forPattern(pattern).parseLocalDate(value));
    }
}
