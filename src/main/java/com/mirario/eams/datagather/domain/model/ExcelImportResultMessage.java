package com.mirario.eams.datagather.domain.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One problem found while importing an Excel file: where it is (sheet, row, column letter) and what
 * it is. Row and cell stay unset for messages about the whole file or sheet.
 */
@Getter
@Setter
@NoArgsConstructor
public class ExcelImportResultMessage {

    private String sheetName;
    /**
     * An int, so an unset row reads as 0, not null.
     */
    private int row;
    /**
     * No constructor sets this; only the setter does.
     */
    private String cell;
    private String content;
    private String errorType;

    public ExcelImportResultMessage(String content) {
        this.content = content;
    }

    public ExcelImportResultMessage(String sheetName, String content) {
        this.sheetName = sheetName;
        this.content = content;
    }

    /**
     * For row-level messages; the column letter is added separately through setCell.
     */
    public ExcelImportResultMessage(String sheetName, int row, String content) {
        this.sheetName = sheetName;
        this.row = row;
        this.content = content;
    }
}
