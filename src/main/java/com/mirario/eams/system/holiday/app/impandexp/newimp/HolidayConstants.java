/*
 * Holds the template's column titles and field names as parallel arrays: title i labels field i,
 * so 日期 pairs with date. Both getters return full-length copies, so callers cannot change the
 * shared arrays.
 */
package com.mirario.eams.system.holiday.app.impandexp.newimp;

import java.util.Arrays;

public class HolidayConstants {

    /**
     * The private constructor keeps the class from being instantiated, since it has only static
     * members.
     */
    private HolidayConstants() {
    }

    /**
     * 标题列
     */
    private static final String[] TEMPLATE_SUPPORTED_TITLES = {
            "中文名称",
            "英文名称",
            "日期",
    };
    /**
     * 字段列
     */
    private static final String[] TEMPLATE_SUPPORTED_FIELDS = {
            "nameZh",
            "nameEn",
            "date",
    };

    public static String[] getTemplateSupportedTitles() {
        return Arrays.copyOf(TEMPLATE_SUPPORTED_TITLES, TEMPLATE_SUPPORTED_TITLES.length);
    }

    public static String[] getTemplateSupportedFields() {
        return Arrays.copyOf(TEMPLATE_SUPPORTED_FIELDS, TEMPLATE_SUPPORTED_FIELDS.length);
    }

}
