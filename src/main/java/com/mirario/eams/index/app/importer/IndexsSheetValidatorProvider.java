/*
 * Supplies sheet-level validation for an index import: a single FieldScopeValidator set to a fixed
 * list of field names.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.infras.excel.importer.SheetValidatorProvider;
import com.mirario.eams.infras.excel.validation.validator.sheet.FieldScopeValidator;
import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 默认的指标导入 sheet 校验Provider
 */
@Component
public  class IndexsSheetValidatorProvider implements SheetValidatorProvider<IndexsImportContext> {
    @Override
    public List<SheetValidator> provide(IndexsImportContext importContext) {
        List<SheetValidator> result = new ArrayList<>();
        // A new validator is built on each call.
        FieldScopeValidator fieldScopeValidator = new FieldScopeValidator();
        // The allowed field names mix plain fields with association paths such as
        // accountAssoc.nameZh. undergraduateCore and postgraduateCore must keep the same names
        // that the property setter provider matches.
        fieldScopeValidator.fieldScopes("name", "accountAssoc.nameZh", "indexSystemAssoc.nameZh","updateDate", "createDate", "orderNo", "formulaStr", "undergraduateCore", "postgraduateCore", "orderBy", "indexids", "parentIndexAssoc.nameZh");
        result.add(fieldScopeValidator);
        return result;
    }
}
