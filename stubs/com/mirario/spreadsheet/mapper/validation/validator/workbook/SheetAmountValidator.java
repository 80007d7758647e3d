// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.workbook;

import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;

/**
 * Passes when the workbook has exactly the given number of sheets.
 */
public class SheetAmountValidator implements WorkbookValidator {

    private final int amount;
    private String errorMessage;

    public SheetAmountValidator(int amount) {
        this.amount = amount;
    }

    public SheetAmountValidator errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean validate(Workbook workbook, WorkbookMeta workbookMeta) {
        return workbook.getSheets().size() == amount;
    }
}
