/*
 * Serializable carrier for one spreadsheet error message with its write strategy and location,
 * turned into the spreadsheet library's Message through convertTo.
 */
package com.mirario.eams.infras.excel.dto;

import com.mirario.eams.infras.dto.Dto;
import com.mirario.spreadsheet.mapper.model.msg.Message;
import com.mirario.spreadsheet.mapper.model.msg.MessageBean;

public class ErrorMessageDto implements Dto {

    private static final long serialVersionUID = -1929720823767447027L;

    private String messageWriteStrategy;
    private String message;
    /**
     * Primitive, so an unset sheet index reads as 0, whereas unset row and column indexes stay
     * null.
     */
    private int sheetIndex;
    private Integer rowIndex;
    private Integer columnIndex;


    public String getMessageWriteStrategy() {
        return messageWriteStrategy;
    }

    public void setMessageWriteStrategy(String messageWriteStrategy) {
        this.messageWriteStrategy = messageWriteStrategy;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSheetIndex() {
        return sheetIndex;
    }

    public void setSheetIndex(int sheetIndex) {
        this.sheetIndex = sheetIndex;
    }

    public Integer getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(Integer rowIndex) {
        this.rowIndex = rowIndex;
    }

    public Integer getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(Integer columnIndex) {
        this.columnIndex = columnIndex;
    }

    /**
     * Builds a new MessageBean from the current field values, passed in the order strategy,
     * message, sheet, row, column; setters called on this DTO afterwards do not reach the returned
     * message.
     */
    public Message convertTo() {

        return new MessageBean(this.getMessageWriteStrategy(),
                this.getMessage(),
                this.getSheetIndex(),
                this.getRowIndex(),
                this.getColumnIndex());
    }
}
