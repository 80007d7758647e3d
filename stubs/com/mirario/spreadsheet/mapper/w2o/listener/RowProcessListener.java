// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2o.listener;

import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;

/**
 * Called for each data row around the setting of the object's properties.
 */
public interface RowProcessListener<T> {

    void before(T object, Row row, SheetMeta sheetMeta);

    void after(T object, Row row, SheetMeta sheetMeta);
}
