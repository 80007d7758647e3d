// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2o.setter;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.util.Set;

import org.springframework.beans.PropertyAccessorFactory;

/**
 * Sets true for a text in the true set, false for one in the false set, null otherwise.
 */
public class BooleanPropertySetter implements PropertySetter {

    private final Set<String> trueStrings;
    private final Set<String> falseStrings;
    private String matchField;

    public BooleanPropertySetter(Set<String> trueStrings, Set<String> falseStrings) {
        this.trueStrings = trueStrings;
        this.falseStrings = falseStrings;
    }

    public BooleanPropertySetter matchField(String matchField) {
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
        Boolean result = trueStrings.contains(value) ? Boolean.TRUE : falseStrings.contains(value) ? Boolean.FALSE : null;
        PropertyAccessorFactory.forBeanPropertyAccess(object).setPropertyValue(fieldMeta.getName(), result);
    }
}
