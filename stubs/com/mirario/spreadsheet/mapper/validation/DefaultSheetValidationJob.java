// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.model.msg.Message;
import com.mirario.spreadsheet.mapper.model.msg.MessageBean;
import com.mirario.spreadsheet.mapper.validation.validator.cell.CellValidatorTemplate;
import com.mirario.spreadsheet.mapper.validation.validator.row.RowValidator;
import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;
import com.mirario.spreadsheet.mapper.validation.validator.unioncell.UnionCellValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sheet validators first; when one fails, the rows are not checked. Then, on each row from the data
 * start row, the row validators and then the cell and union-cell validators in the order added
 * (skipping a validator whose depended-on group already failed on the row, or whose field is not in
 * the sheet). Every failure gives a message with the sheet, and the row and column where it applies.
 */
public class DefaultSheetValidationJob implements SheetValidationJob {

    private interface CellCheck {
        void check(Row row, SheetMeta sheetMeta, Set<String> failedGroups);
    }

    private final List<SheetValidator> sheetValidators = new ArrayList<>();
    private final List<RowValidator> rowValidators = new ArrayList<>();
    private final List<CellCheck> cellChecks = new ArrayList<>();
    private final List<Message> errorMessages = new ArrayList<>();
    private Sheet sheet;

    @Override
    public SheetValidationJob addValidator(SheetValidator validator) {
        sheetValidators.add(validator);
        return this;
    }

    @Override
    public SheetValidationJob addValidator(RowValidator validator) {
        rowValidators.add(validator);
        return this;
    }

    @Override
    public SheetValidationJob addValidator(CellValidatorTemplate<?> validator) {
        cellChecks.add((row, sheetMeta, failedGroups) -> {
            if (dependencyFailed(validator.getDependsOn(), failedGroups)) {
                return;
            }
            for (FieldMeta fieldMeta : sheetMeta.getFieldMetas(validator.getMatchField())) {
                if (!validator.validate(row.getCell(fieldMeta.getColumnIndex()), fieldMeta)) {
                    failedGroups.add(validator.getGroup());
                    addMessage(validator.getErrorMessage(), row.getIndex(), fieldMeta.getColumnIndex());
                }
            }
        });
        return this;
    }

    @Override
    public SheetValidationJob addValidator(UnionCellValidator validator) {
        cellChecks.add((row, sheetMeta, failedGroups) -> {
            if (dependencyFailed(validator.getDependsOn(), failedGroups)) {
                return;
            }
            List<FieldMeta> fieldMetas = new ArrayList<>();
            List<Cell> cells = new ArrayList<>();
            for (String field : validator.getMatchFields()) {
                FieldMeta fieldMeta = sheetMeta.getUniqueFieldMeta(field);
                if (fieldMeta == null) {
                    return;
                }
                fieldMetas.add(fieldMeta);
                cells.add(row.getCell(fieldMeta.getColumnIndex()));
            }
            if (!validator.validate(cells, fieldMetas)) {
                failedGroups.add(validator.getGroup());
                fieldMetas.forEach(f -> addMessage(validator.getErrorMessage(), row.getIndex(), f.getColumnIndex()));
            }
        });
        return this;
    }

    @Override
    public boolean validate(Sheet sheet, SheetMeta sheetMeta) {
        this.sheet = sheet;
        errorMessages.clear();
        for (SheetValidator validator : sheetValidators) {
            if (!validator.validate(sheet, sheetMeta)) {
                addMessage(validator.getErrorMessage(), null, null);
            }
        }
        if (!errorMessages.isEmpty()) {
            return false;
        }
        for (Row row : sheet.getRows()) {
            if (row.getIndex() < sheetMeta.getDataStartRowIndex()) {
                continue;
            }
            for (RowValidator validator : rowValidators) {
                if (!validator.validate(row, sheetMeta)) {
                    addMessage(validator.getErrorMessage(), row.getIndex(), null);
                }
            }
            Set<String> failedGroups = new HashSet<>();
            cellChecks.forEach(c -> c.check(row, sheetMeta, failedGroups));
        }
        return errorMessages.isEmpty();
    }

    @Override
    public List<Message> getErrorMessages() {
        return errorMessages;
    }

    private static boolean dependencyFailed(Collection<String> dependsOn, Set<String> failedGroups) {
        return dependsOn.stream().anyMatch(failedGroups::contains);
    }

    private void addMessage(String message, Integer rowIndex, Integer columnIndex) {
        errorMessages.add(new MessageBean(Message.COMMENT, message, sheet.getIndex(), rowIndex, columnIndex));
    }
}
