/*
 * Supplies the default cell checks for importing indexes as a Spring component: each call builds a
 * batch of rules requiring name and orderNo, requiring orderNo to be numeric, and requiring the
 * two core flags to be boolean. The import context is not read, so every import gets the same
 * rules.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.infras.excel.importer.CellValidatorProvider;
import com.mirario.eams.infras.excel.validation.builder.BooleanValidatorFactory;
import com.mirario.eams.infras.excel.validation.builder.NumberValidatorFactory;
import com.mirario.eams.infras.excel.validation.builder.RequireValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.CellValidatorBatchBuilder;

import org.springframework.stereotype.Component;

/**
 * 指标导入默认单元格校验 Provider
 */
@Component
public class IndexsCellValidatorProvider implements CellValidatorProvider<IndexsImportContext> {

    /**
     * Creates a new builder on each call, so separate imports never share one.
     */
    @Override
    public CellValidatorBatchBuilder provide(IndexsImportContext importContext) {
        // Validators are grouped by factory; each start/matchFields/end block applies one check to
        // the listed fields.
        CellValidatorBatchBuilder builder = new CellValidatorBatchBuilder();
        // 必填内容非空校验
        builder.start(RequireValidatorFactory.getInstance())
                .matchFields("name", "orderNo").end();
        // 数字校验
        builder.start(NumberValidatorFactory.getInstance())
                .matchFields("orderNo").end();
        // 布尔值填写校验
        builder.start(BooleanValidatorFactory.getInstance())
                .matchFields("undergraduateCore", "postgraduateCore").end();
        // orderNo is listed in two blocks, so it is checked both for presence and for being a
        // number.
        return builder;
    }
}
