// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.meta;

import java.util.List;

/**
 * A column of a sheet: the field (bean path) it maps to, its column (from 1) and its header cells.
 */
public interface FieldMeta {

    String getName();

    int getColumnIndex();

    List<HeaderMetaBean> getHeaderMetas();

    void addHeaderMeta(HeaderMetaBean headerMeta);
}
