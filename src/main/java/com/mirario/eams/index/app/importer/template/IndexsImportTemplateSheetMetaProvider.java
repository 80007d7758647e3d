/*
 * Describes the columns of the index import template for AbstractImportTemplateSheetMetaProvider:
 * getFields gives property paths, getTitles gives the matching Chinese headers, and
 * getFieldPrompts gives per-field hints keyed by those same paths. None of the three reads the
 * command.
 */
package com.mirario.eams.index.app.importer.template;

import com.mirario.eams.infras.excel.o2w.PromptBuilder;
import com.mirario.eams.system.excel.exporter.AbstractImportTemplateSheetMetaProvider;

import java.util.Map;

public class IndexsImportTemplateSheetMetaProvider extends AbstractImportTemplateSheetMetaProvider<IndexsImportTemplateCmd> {


    @Override
    protected String[] getFields(IndexsImportTemplateCmd cmd) {
        // Fields and titles pair by position, twelve of each, so orderNo at index 5 takes the
        // title 序号; adding a field means adding its title at the same index in getTitles.
        return new String[] {
                "name",
                "account.loginName",
                "indexSystem.nameZh",
                "updateDate",
                "createDate",
                "orderNo",
                "formulaStr",
                "undergraduateCore",
                "postgraduateCore",
                "orderBy",
                "indexids",
                "parentIndex.nameZh"
        };
    }

    @Override
    protected String[] getTitles(IndexsImportTemplateCmd cmd) {
        return new String[] {
                "指标名称",
                "创建人",
                "所属指标体系",
                "更新时间",
                "创建时间",
                "序号",
                "衍生公示内容",
                "是否本科核心指标",
                "是否研究生院核心指标",
                "排序方式",
                "子级指标项",
                "父级指标项"
        };
    }

    @Override
    protected Map<String, String> getFieldPrompts(IndexsImportTemplateCmd cmd) {
        // Prompt keys must match entries of getFields: name and orderNo are passed to require,
        // orderNo to number, and the two core flags to bool, so renaming one of these fields means
        // changing it here too.
        PromptBuilder promptBuilder = new PromptBuilder();
        promptBuilder.require("name", "orderNo");
        promptBuilder.number("orderNo");
        promptBuilder.bool("undergraduateCore","postgraduateCore");
        return promptBuilder.build();
    }
}
