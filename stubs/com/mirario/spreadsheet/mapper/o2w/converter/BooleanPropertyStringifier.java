// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.o2w.converter;

import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Writes a boolean property as the given true or false text; null stays empty.
 */
public class BooleanPropertyStringifier<T> implements FieldConverter<T> {

    private String matchField;
    private String trueString;
    private String falseString;

    public BooleanPropertyStringifier<T> trueString(String trueString) {
        this.trueString = trueString;
        return this;
    }

    public BooleanPropertyStringifier<T> falseString(String falseString) {
        this.falseString = falseString;
        return this;
    }

    public BooleanPropertyStringifier<T> matchField(String matchField) {
        this.matchField = matchField;
        return this;
    }

    @Override
    public String getMatchField() {
        return matchField;
    }

    @Override
    public String convert(T object, FieldMeta fieldMeta) {
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(object);
        Object value = bean.isReadableProperty(fieldMeta.getName()) ? bean.getPropertyValue(fieldMeta.getName()) : null;
        return value == null ? null : Boolean.TRUE.equals(value) ? trueString : falseString;
    }
}
