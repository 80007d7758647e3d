// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.o2w;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;

import java.util.List;

/**
 * Lays objects out as a sheet: the header cells of the meta, then one row per object.
 */
public interface Object2SheetComposer<T> {

    /**
     * A null list gives the header rows only.
     */
    Sheet compose(List<T> objects, SheetMeta sheetMeta);
}
