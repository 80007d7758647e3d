// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are numbered from 1, as Excel shows them.
 */
public class Sheet {

    private int index;
    private String name;
    private final List<Row> rows = new ArrayList<>();

    public Sheet(String name) {
        this.name = name;
    }

    void attach(int index) {
        this.index = index;
        if (name == null) {
            name = "Sheet" + index;
        }
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the row, creating it and any missing rows before it.
     */
    public Row getRow(int rowIndex) {
        while (rows.size() < rowIndex) {
            rows.add(new Row(rows.size() + 1));
        }
        return rows.get(rowIndex - 1);
    }

    public List<Row> getRows() {
        return Collections.unmodifiableList(rows);
    }
}
