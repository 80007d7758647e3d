// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2o;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.listener.RowProcessListener;
import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * For each row from the data start row: the factory makes the object, the listener's before runs,
 * every column is set (through the setter added for its field, or else the cell text converted to
 * the property's type at the field's bean path, making missing nested beans on the way; empty cells
 * and paths the object cannot take, such as accountAssoc.nameZh on an id-only association, are skipped), then the listener's after runs.
 */
public class DefaultSheet2ObjectComposer<T> implements Sheet2ObjectComposer<T> {

    private ObjectFactory<T> objectFactory;
    private final Map<String, PropertySetter> propertySetters = new HashMap<>();
    private RowProcessListener<T> rowProcessListener;

    @Override
    public Sheet2ObjectComposer<T> setObjectFactory(ObjectFactory<T> objectFactory) {
        this.objectFactory = objectFactory;
        return this;
    }

    @Override
    public Sheet2ObjectComposer<T> addPropertySetter(PropertySetter propertySetter) {
        propertySetters.put(propertySetter.getMatchField(), propertySetter);
        return this;
    }

    @Override
    public Sheet2ObjectComposer<T> setRowProcessorListener(RowProcessListener<T> rowProcessListener) {
        this.rowProcessListener = rowProcessListener;
        return this;
    }

    @Override
    public List<T> compose(Sheet sheet, SheetMeta sheetMeta) {
        List<T> objects = new ArrayList<>();
        for (Row row : sheet.getRows()) {
            if (row.getIndex() < sheetMeta.getDataStartRowIndex()) {
                continue;
            }
            T object = objectFactory.create(row, sheetMeta);
            if (rowProcessListener != null) {
                rowProcessListener.before(object, row, sheetMeta);
            }
            BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(object);
            bean.setAutoGrowNestedPaths(true);
            for (FieldMeta fieldMeta : sheetMeta.getFieldMetas()) {
                Cell cell = row.getCell(fieldMeta.getColumnIndex());
                PropertySetter setter = propertySetters.get(fieldMeta.getName());
                if (setter != null) {
                    setter.set(object, cell, fieldMeta);
                } else if (cell.getValue() != null && bean.isWritableProperty(fieldMeta.getName())) {
                    bean.setPropertyValue(fieldMeta.getName(), cell.getValue());
                }
            }
            if (rowProcessListener != null) {
                rowProcessListener.after(object, row, sheetMeta);
            }
            objects.add(object);
        }
        return objects;
    }
}
