/*
 * Declares the per-cell checks for an index system sheet. Each call builds a new
 * CellValidatorBatchBuilder with three groups: name and viewName must be present, stepsNum must be
 * numeric and status must be a boolean value. The import context is not read, so every import gets
 * the same rules.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.infras.excel.importer.CellValidatorProvider;
import com.mirario.eams.infras.excel.validation.builder.BooleanValidatorFactory;
import com.mirario.eams.infras.excel.validation.builder.NumberValidatorFactory;
import com.mirario.eams.infras.excel.validation.builder.RequireValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.CellValidatorBatchBuilder;

import org.springframework.stereotype.Component;

/**
 * Provide cell validator for index system
 */
@Component
public class IndexSystemCellValidatorProvider implements CellValidatorProvider<IndexSystemImportContext> {

    @Override
    public CellValidatorBatchBuilder provide(IndexSystemImportContext importContext) {

        // A new builder per call keeps one import's validator batch from leaking into another's.
        CellValidatorBatchBuilder builder = new CellValidatorBatchBuilder();

        // require
        builder.start(RequireValidatorFactory.getInstance())
                .matchFields("name", "viewName")
                .end();

        // step
        builder.start(NumberValidatorFactory.getInstance())
                .matchFields("stepsNum")
                .end();

        // status
        builder.start(BooleanValidatorFactory.getInstance())
                .matchFields("status")
                .end();

        // Fields not matched above, such as the two dates, get no cell-level check from this
        // provider.
        return builder;

    }
}
