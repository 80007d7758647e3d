// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cells are numbered from 1 (column A).
 */
public class Row {

    private final int index;
    private final List<Cell> cells = new ArrayList<>();

    Row(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the cell, creating it (empty) and any missing cells before it.
     */
    public Cell getCell(int columnIndex) {
        while (cells.size() < columnIndex) {
            cells.add(new Cell());
        }
        return cells.get(columnIndex - 1);
    }

    public List<Cell> getCells() {
        return Collections.unmodifiableList(cells);
    }
}
