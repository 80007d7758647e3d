/*
 * Builds the sheet-level validators for an index system import. It returns a new list holding one
 * FieldScopeValidator set to the fields the sheet may use. The import context is not read.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.infras.excel.importer.SheetValidatorProvider;
import com.mirario.eams.infras.excel.validation.validator.sheet.FieldScopeValidator;
import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Provide sheet validator for index system
 */
@Component
public class IndexSystemSheetValidatorProvider implements SheetValidatorProvider<IndexSystemImportContext> {

    @Override
    public List<SheetValidator> provide(IndexSystemImportContext importContext) {

        List<SheetValidator> result = new ArrayList<>();

        // Field Scope
        FieldScopeValidator fieldScopeValidator = new FieldScopeValidator();
        // Seven field names, including the dotted account.nameZh; of these, only name, viewName,
        // stepsNum and status also get cell validators.
        fieldScopeValidator.fieldScopes(
                "name",
                "viewName",
                "updateDate",
                "createDate",
                "stepsNum",
                "status",
                "account.nameZh"
        );
        result.add(fieldScopeValidator);
        return result;

    }
}
