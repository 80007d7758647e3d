// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2o;

import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;

/**
 * Makes the object a data row is composed into.
 */
public interface ObjectFactory<T> {

    T create(Row row, SheetMeta sheetMeta);
}
