// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A workbook as plain text cells; sheets are numbered from 1.
 */
public class Workbook {

    private final List<Sheet> sheets = new ArrayList<>();

    /**
     * Appends the sheet and gives it the next index; a sheet without a name is called "Sheet&lt;index&gt;".
     */
    public Sheet addSheet(Sheet sheet) {
        sheet.attach(sheets.size() + 1);
        sheets.add(sheet);
        return sheet;
    }

    public List<Sheet> getSheets() {
        return Collections.unmodifiableList(sheets);
    }

    public Sheet getFirstSheet() {
        return sheets.isEmpty() ? null : sheets.get(0);
    }
}
