/*
 * Supplies the column layout for the Exporter. getFields lists view-model property paths and
 * getTitles lists the header for each, paired by position, so both arrays must keep ten entries in
 * the same order.
 */
package com.mirario.eams.index.app.exporter;

import com.mirario.eams.system.excel.exporter.AbstractExportSheetMetaProvider;

/**
 * 指标体系 Indexs ExportSheet Meta Provider
 * 
 * 
 */
public class IndexsExportSheetMetaProvider extends
        AbstractExportSheetMetaProvider<IndexsExportCmd> {
	
    @Override
    protected String[] getFields(IndexsExportCmd exportCmd) {
        // account.loginName is a nested path, read through the row's account rather than from a
        // direct field.
        return new String[] { 
        		"name","account.loginName","updateDate","createDate","formulaMeaning","deriveIndex","deriveFormulaMean","undergraduateCore","postgraduateCore", "orderBy"
        };
    }

    @Override
    protected String[] getTitles(IndexsExportCmd exportCmd) {
        return new String[] {
                "指标名称", "创建人", "更新时间", "创建时间", "计算公式","衍生含义", "衍生公式",
                "是否本科核心指标","是否研究生院核心指标" ,"排序方式"
        };
    }


}
