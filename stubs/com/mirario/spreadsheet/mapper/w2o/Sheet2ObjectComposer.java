// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2o;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.listener.RowProcessListener;
import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

import java.util.List;

/**
 * Turns each data row of a sheet into an object.
 */
public interface Sheet2ObjectComposer<T> {

    Sheet2ObjectComposer<T> setObjectFactory(ObjectFactory<T> objectFactory);

    Sheet2ObjectComposer<T> addPropertySetter(PropertySetter propertySetter);

    Sheet2ObjectComposer<T> setRowProcessorListener(RowProcessListener<T> rowProcessListener);

    List<T> compose(Sheet sheet, SheetMeta sheetMeta);
}
