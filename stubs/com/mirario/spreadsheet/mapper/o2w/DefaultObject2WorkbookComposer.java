// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.o2w;

import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet i is composed by the i-th composer from the i-th object list and sheet meta.
 */
public class DefaultObject2WorkbookComposer {

    private final List<Object2SheetComposer> sheetComposers = new ArrayList<>();

    public DefaultObject2WorkbookComposer addObject2SheetComposer(Object2SheetComposer<?> sheetComposer) {
        sheetComposers.add(sheetComposer);
        return this;
    }

    @SuppressWarnings("unchecked")
    public Workbook compose(List<List<?>> objectsOfSheets, WorkbookMeta workbookMeta) {
        List<SheetMeta> sheetMetas = workbookMeta.getSheetMetas();
        if (sheetComposers.size() != sheetMetas.size() || objectsOfSheets.size() != sheetMetas.size()) {
            throw new IllegalArgumentException("sheet composers [" + sheetComposers.size() + "], object lists ["
                    + objectsOfSheets.size() + "] and sheet metas [" + sheetMetas.size() + "] differ in number");
        }
        Workbook workbook = new Workbook();
        for (int i = 0; i < sheetMetas.size(); i++) {
            workbook.addSheet(sheetComposers.get(i).compose(objectsOfSheets.get(i), sheetMetas.get(i)));
        }
        return workbook;
    }
}
