/*
 * Fields and titles are parallel arrays of six entries each: title i labels field i, and
 * "account.loginName" is a nested property path. A new column must be added at the same position
 * in both arrays.
 */
package com.mirario.eams.indexsystem.app.exporter;

import com.mirario.eams.system.excel.exporter.AbstractExportSheetMetaProvider;

public class IndexSystemExportSheetMetaProvider extends AbstractExportSheetMetaProvider<IndexSystemExportCmd> {
    
    @Override
    protected String[] getFields(IndexSystemExportCmd indexSystemExportCmd) {
        return new String[] { "name", "viewName", "updateDate", "createDate", "status", "account.loginName" };
    }
    
    @Override
    protected String[] getTitles(IndexSystemExportCmd indexSystemExportCmd) {
        return new String[] { "指标体系", "上报用名", "更新时间","创建时间", "状态", "创建人"};
    }
}
