// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.meta;

import java.util.ArrayList;
import java.util.List;

public class WorkbookMetaBean implements WorkbookMeta {

    private final List<SheetMeta> sheetMetas = new ArrayList<>();

    @Override
    public void addSheetMeta(SheetMeta sheetMeta) {
        sheetMetas.add(sheetMeta);
    }

    @Override
    public List<SheetMeta> getSheetMetas() {
        return sheetMetas;
    }

    @Override
    public SheetMeta getFirstSheetMeta() {
        return sheetMetas.isEmpty() ? null : sheetMetas.get(0);
    }
}
