// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.meta;

import java.util.List;

/**
 * The columns of a sheet and the row (from 1) where its data starts.
 */
public interface SheetMeta {

    int getDataStartRowIndex();

    List<FieldMeta> getFieldMetas();

    /**
     * All columns mapped to the field, in column order.
     */
    List<FieldMeta> getFieldMetas(String name);

    /**
     * The one column mapped to the field; null when there is none, an exception when there are several.
     */
    FieldMeta getUniqueFieldMeta(String name);
}
