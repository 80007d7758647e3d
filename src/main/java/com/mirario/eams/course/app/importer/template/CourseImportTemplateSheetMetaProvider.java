/*
 * Describes the sheet layout of the course import template for the shared template provider base
 * class. It supplies the column field keys, the header titles shown to users and the cell prompts.
 * The command argument is ignored by all three hooks, so every call yields the same layout.
 */
package com.mirario.eams.course.app.importer.template;

import com.mirario.eams.infras.excel.o2w.PromptBuilder;
import com.mirario.eams.system.excel.exporter.AbstractImportTemplateSheetMetaProvider;

import java.util.Map;

/**
 * 课程导入excel模板表格结构生成器实现.
 */
public class CourseImportTemplateSheetMetaProvider extends
        AbstractImportTemplateSheetMetaProvider<CourseImportTemplateCmd> {

    @Override
    protected String[] getFields(CourseImportTemplateCmd cmd) {
        // The nine keys pair by position with the nine titles in getTitles, so "years" gets "学年"
        // and "userName" gets "导入人"; reordering one array without the other mislabels columns.
        return new String[] {
                "years",
                "batch",
                "name",
                "credit",
                "cid",
                "teachname",
                "teachid",
                "addTime",
                "userName"
        };
    }

    @Override
    protected String[] getTitles(CourseImportTemplateCmd cmd) {
        return new String[] {
                "学年",
                "批次",
                "课程名称",
                "学分",
                "课程号",
                "授课教师",
                "授课教师工号",
                "导入时间",
                "导入人"
        };
    }

    @Override
    protected Map<String, String> getFieldPrompts(CourseImportTemplateCmd cmd) {
        // The prompt map is whatever the builder holds after require, number and bool are applied
        // in that order; none of the calls names a field.
        PromptBuilder promptBuilder = new PromptBuilder();
        promptBuilder.require();
        promptBuilder.number();
        promptBuilder.bool();
        return promptBuilder.build();
    }
}
