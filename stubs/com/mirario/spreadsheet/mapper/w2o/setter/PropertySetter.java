// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2o.setter;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

/**
 * Sets one field from its cell, in place of the default conversion.
 */
public interface PropertySetter {

    String getMatchField();

    void set(Object object, Cell cell, FieldMeta fieldMeta);
}
