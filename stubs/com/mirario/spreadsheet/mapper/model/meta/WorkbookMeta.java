// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.meta;

import java.util.List;

/**
 * One sheet meta per sheet, in sheet order.
 */
public interface WorkbookMeta {

    void addSheetMeta(SheetMeta sheetMeta);

    List<SheetMeta> getSheetMetas();

    SheetMeta getFirstSheetMeta();
}
