/*
 * Masks a string by keeping a few characters at each end and replacing the middle with asterisks.
 */
package com.mirario.eams.infras.util;

import org.springframework.stereotype.Component;

@Component
public class DefaultStringMaskStrategy implements StringMaskStrategy {

    @Override
    public String getMaskedString(String value) {

        int length = org.apache.commons.lang.StringUtils.length(value);

        // Null or empty input is returned as it is.
        if (length == 0) {
            return value;
        }

        if (length <= 1) {
            return value;
        }

        if (length <= 2) {
            return value.substring(0, 1) + "*";
        }

        // "abcdef" keeps one character at each end and becomes "a****f"; strings of 8 to 10
        // characters keep two at each end, and longer strings keep three.
        if (length <= 7) {
            return getOverlay(value, 1);
        }

        if (length <= 10) {
            return getOverlay(value, 2);
        }

        return getOverlay(value, 3);
    }

    private String getOverlay(String value, int reserve) {
        return org.apache.commons.lang.StringUtils.overlay(value, org.apache.commons.lang.StringUtils.repeat("*", value.length() - reserve * 2), reserve, value.length() - reserve);
    }

}
