// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.o2w.converter;

import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

/**
 * Turns one field of an object into cell text, in place of the default conversion.
 */
public interface FieldConverter<T> {

    String getMatchField();

    String convert(T object, FieldMeta fieldMeta);
}
