// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.msg;

public class MessageBean implements Message {

    private final String messageWriteStrategy;
    private final String message;
    private final int sheetIndex;
    private final Integer rowIndex;
    private final Integer columnIndex;

    public MessageBean(String messageWriteStrategy, String message, int sheetIndex, Integer rowIndex, Integer columnIndex) {
        this.messageWriteStrategy = messageWriteStrategy;
        this.message = message;
        this.sheetIndex = sheetIndex;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override
    public String getMessageWriteStrategy() {
        return messageWriteStrategy;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getSheetIndex() {
        return sheetIndex;
    }

    @Override
    public Integer getRowIndex() {
        return rowIndex;
    }

    @Override
    public Integer getColumnIndex() {
        return columnIndex;
    }
}
