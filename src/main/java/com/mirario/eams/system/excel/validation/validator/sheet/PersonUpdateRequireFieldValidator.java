/*
 * Rejects a person-update sheet that has only one of the two ID card columns: the ID card number
 * and the ID card type. The columns are found by field name.
 */
package com.mirario.eams.system.excel.validation.validator.sheet;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;

/**
 * check personUpdate require field validation
 *
 */
public class PersonUpdateRequireFieldValidator implements SheetValidator {

    /**
     * Field names looked up with getUniqueFieldMeta; set them through the chained setters before
     * validate.
     */
    private String idCardTypeField;
    private String idCardNumberField;

    public PersonUpdateRequireFieldValidator idCardTypeField(String idCardTypeField) {
        this.idCardTypeField = idCardTypeField;
        return this;
    }

    public PersonUpdateRequireFieldValidator idCardNumberField(String idCardNumberField) {
        this.idCardNumberField = idCardNumberField;
        return this;
    }

    @Override
    public String getErrorMessage() {
        return "人员证件信息更新必须包含以下字段:['证件号','证件类型']";
    }

    @Override
    public boolean validate(Sheet sheet, SheetMeta sheetMeta) {
        FieldMeta idCardNumberFieldMeta = sheetMeta.getUniqueFieldMeta(idCardNumberField);
        FieldMeta idCardTypeFieldMeta = sheetMeta.getUniqueFieldMeta(idCardTypeField);
        // Passes when both columns are absent or both are present. For example, a sheet with the
        // number column but no type column returns false, and getErrorMessage gives the failure
        // text.
        return (idCardNumberFieldMeta == null && idCardTypeFieldMeta == null) || (idCardNumberFieldMeta != null && idCardTypeFieldMeta != null);
    }
}
