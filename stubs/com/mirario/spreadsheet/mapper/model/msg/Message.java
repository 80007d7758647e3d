// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.msg;

/**
 * A validation message and where it belongs: sheet, row and column count from 1; a null row or
 * column means the whole sheet or the whole row.
 */
public interface Message {

    /**
     * The one write strategy: the message becomes a comment on its cell (the row's or sheet's first cell).
     */
    String COMMENT = "comment";

    String getMessageWriteStrategy();

    String getMessage();

    int getSheetIndex();

    Integer getRowIndex();

    Integer getColumnIndex();
}
