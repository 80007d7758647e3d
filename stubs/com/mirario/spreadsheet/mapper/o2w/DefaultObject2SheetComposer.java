// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.o2w;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;
import com.mirario.spreadsheet.mapper.model.meta.HeaderMetaBean;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.o2w.converter.FieldConverter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Fills each column from the object's property at the field's bean path (e.g. account.nameZh; a
 * null on the way gives an empty cell), or through the converter added for that field.
 */
public class DefaultObject2SheetComposer<T> implements Object2SheetComposer<T> {

    private final Map<String, FieldConverter<T>> fieldConverters = new HashMap<>();

    public DefaultObject2SheetComposer<T> addFieldConverter(FieldConverter<T> fieldConverter) {
        fieldConverters.put(fieldConverter.getMatchField(), fieldConverter);
        return this;
    }

    @Override
    public Sheet compose(List<T> objects, SheetMeta sheetMeta) {
        Sheet sheet = new Sheet(null);
        for (FieldMeta fieldMeta : sheetMeta.getFieldMetas()) {
            for (HeaderMetaBean headerMeta : fieldMeta.getHeaderMetas()) {
                sheet.getRow(headerMeta.getRowIndex()).getCell(fieldMeta.getColumnIndex()).setValue(headerMeta.getValue());
            }
        }
        if (objects == null) {
            return sheet;
        }
        int rowIndex = sheetMeta.getDataStartRowIndex();
        for (T object : objects) {
            BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(object);
            for (FieldMeta fieldMeta : sheetMeta.getFieldMetas()) {
                FieldConverter<T> converter = fieldConverters.get(fieldMeta.getName());
                String value = converter != null ? converter.convert(object, fieldMeta)
                        : text(bean.isReadableProperty(fieldMeta.getName()) ? bean.getPropertyValue(fieldMeta.getName()) : null);
                sheet.getRow(rowIndex).getCell(fieldMeta.getColumnIndex()).setValue(value);
            }
            rowIndex++;
        }
        return sheet;
    }

    private static String text(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
    }
}
