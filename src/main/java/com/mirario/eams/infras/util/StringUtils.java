package com.mirario.eams.infras.util;

import org.apache.commons.lang3.ArrayUtils;

public class StringUtils {

    // utility class should hide the default public constructor
    private StringUtils() {}

    /**
     * Whitespace, both kinds of comma and '|' all count as separators. For example, " a， b  c"
     * becomes "a,b,c".
     */
    public static String replaceCommaToSemiangle(final String source) {
        if ( org.apache.commons.lang3.StringUtils.isBlank(source)) {
            return source;
        }
        // replace the comma and semiangle comma, with space around, to single comma.
        return source.trim().replaceAll("[,|，|\\s]+",",");
    }

    /**
     * Blank input gives an empty array, never null.
     */
    public static String[] splitStringByComma(final String source) {
        if (org.apache.commons.lang3.StringUtils.isBlank(source)) {
            return ArrayUtils.EMPTY_STRING_ARRAY;
        }
        return replaceCommaToSemiangle(source).split(",");
    }

}
