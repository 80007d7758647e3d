// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.meta;

/**
 * One header cell of a field: its row (from 1) and text.
 */
public class HeaderMetaBean {

    private final int rowIndex;
    private final String value;

    public HeaderMetaBean(int rowIndex, String value) {
        this.rowIndex = rowIndex;
        this.value = value;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public String getValue() {
        return value;
    }
}
