/*
 * Holds the five header titles of the department import template and, in the same order, their
 * field keys. The getters return copies, so callers cannot alter the shared arrays.
 */
package com.mirario.eams.system.department.app;

import java.util.Arrays;

/**
 * 部门导入模板使用的固定字段。
 */
public class DepartmentExportConstants {

    /**
     * This order matches the column positions importData reads.
     */
    private final static String[] TEMPLATE_SUPPORTED_TITLES = new String[]{"单位名称", "单位号", "上级部门", "部门类型", "是否教学单位"};
    private final static String[] TEMPLATE_SUPPORTED_FIELDS = new String[]{"departmentName", "departmentCode", "parentName", "type", "isTeaching"};

    private DepartmentExportConstants() {
    }

    public static String[] getTemplateSupportedFields() {
        return Arrays.copyOf(TEMPLATE_SUPPORTED_FIELDS, TEMPLATE_SUPPORTED_FIELDS.length);
    }

    public static String[] getTemplateSupportedTitles() {
        return Arrays.copyOf(TEMPLATE_SUPPORTED_TITLES, TEMPLATE_SUPPORTED_TITLES.length);
    }
}
