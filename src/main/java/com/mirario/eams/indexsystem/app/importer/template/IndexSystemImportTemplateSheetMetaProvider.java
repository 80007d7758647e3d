/*
 * Supplies the shared import-template base with the column layout of the index-system sheet: the
 * field paths, the header titles and the per-field prompts that mark required, numeric and boolean
 * columns.
 */
package com.mirario.eams.indexsystem.app.importer.template;

import com.mirario.eams.infras.excel.o2w.PromptBuilder;
import com.mirario.eams.system.excel.exporter.AbstractImportTemplateSheetMetaProvider;

import java.util.Map;

public class IndexSystemImportTemplateSheetMetaProvider extends AbstractImportTemplateSheetMetaProvider<IndexSystemImportTemplateCmd> {
    @Override
    protected String[] getFields(IndexSystemImportTemplateCmd indexSystemImportTemplateCmd) {
        // Fields and titles are paired by position, so both arrays must keep the same order and
        // length (seven each); for example "stepsNum" sits under "指标体系级数". "account.nameZh" is a
        // dotted path into the account.
        return new String[]{ "name", "viewName", "updateDate", "createDate", "stepsNum", "status", "account.nameZh" };
    }

    @Override
    protected String[] getTitles(IndexSystemImportTemplateCmd indexSystemImportTemplateCmd) {
        return new String[]{ "指标体系", "上报用名", "更新时间", "创建时间", "指标体系级数", "状态", "创建人" };
    }
    @Override
    protected Map<String,String> getFieldPrompts(IndexSystemImportTemplateCmd importTemplateCmd) {
        PromptBuilder promptBuilder = new PromptBuilder();
        // Marks the columns the cell check requires.
        promptBuilder.require("name", "viewName");
        promptBuilder.number("stepsNum");
        promptBuilder.bool("status");

        return promptBuilder.build();
    }

}
