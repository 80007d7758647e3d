/*
 * Validates a workbook in two phases and gathers every message into one list. That list is cleared
 * at each validate call, so getErrorMessages reflects only the last run. Validators and sheet jobs
 * keep the order in which they were added, and that order pairs each sheet job with a sheet.
 */
package com.mirario.eams.infras.excel.validation.validator.workbook;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;
import com.mirario.spreadsheet.mapper.model.msg.Message;
import com.mirario.spreadsheet.mapper.model.msg.MessageBean;
import com.mirario.spreadsheet.mapper.validation.SheetValidationJob;
import com.mirario.spreadsheet.mapper.validation.WorkbookValidateException;
import com.mirario.spreadsheet.mapper.validation.WorkbookValidationJob;
import com.mirario.spreadsheet.mapper.validation.validator.workbook.WorkbookValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Workbook validators first (their messages point at the first sheet); when one fails, the sheets
 * are not checked. Then the i-th sheet job runs on the i-th sheet with the i-th sheet meta, so the
 * workbook and its meta must have as many sheets, or a WorkbookValidateException is thrown.
 */
public class DefaultWorkbookValidationJob implements WorkbookValidationJob {

    private final List<WorkbookValidator> validators = new ArrayList<>();
    private final List<SheetValidationJob> sheetValidationJobs = new ArrayList<>();
    /**
     * The same list instance is returned to callers, so its contents change on the next validate
     * call.
     */
    private final List<Message> errorMessages = new ArrayList<>();

    @Override
    public WorkbookValidationJob addValidator(WorkbookValidator validator) {
        validators.add(validator);
        return this;
    }

    @Override
    public WorkbookValidationJob addSheetValidationJob(SheetValidationJob sheetValidationJob) {
        sheetValidationJobs.add(sheetValidationJob);
        return this;
    }

    @Override
    public boolean validate(Workbook workbook, WorkbookMeta workbookMeta) {
        errorMessages.clear();
        // Every workbook validator runs even after one fails, so each failing validator
        // contributes its own message.
        for (WorkbookValidator validator : validators) {
            if (!validator.validate(workbook, workbookMeta)) {
                // Sheet index 1 with a null row and column ties the message to the first sheet as
                // a whole rather than to a cell.
                errorMessages.add(new MessageBean(Message.COMMENT, validator.getErrorMessage(), 1, null, null));
            }
        }
        if (!errorMessages.isEmpty()) {
            return false;
        }
        List<Sheet> sheets = workbook.getSheets();
        List<SheetMeta> sheetMetas = workbookMeta.getSheetMetas();
        // The sheet count is compared only after all workbook validators have passed.
        if (sheets.size() != sheetMetas.size()) {
            throw new WorkbookValidateException("workbook's sheet size [" + sheets.size()
                    + "] not equals workbook meta's sheet meta size [" + sheetMetas.size() + "]");
        }
        boolean valid = true;
        // The loop stops at the shorter of the two lists: with 2 sheets and 1 job, only the first
        // sheet is checked, and jobs beyond the sheet count are ignored.
        for (int i = 0; i < sheetValidationJobs.size() && i < sheets.size(); i++) {
            SheetValidationJob sheetValidationJob = sheetValidationJobs.get(i);
            // Using &= instead of a short-circuit operator keeps every sheet job running, so later
            // sheets still report their messages after an earlier sheet fails.
            valid &= sheetValidationJob.validate(sheets.get(i), sheetMetas.get(i));
            errorMessages.addAll(sheetValidationJob.getErrorMessages());
        }
        return valid;
    }

    @Override
    public List<Message> getErrorMessages() {
        return errorMessages;
    }
}
