// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation;

/**
 * The workbook cannot be validated against its meta, e.g. their sheet counts differ.
 */
public class WorkbookValidateException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WorkbookValidateException(String message) {
        super(message);
    }
}
