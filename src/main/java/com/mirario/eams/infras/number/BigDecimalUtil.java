/*
 * Null-tolerant helpers for converting and trimming BigDecimal values; abstract with a private
 * constructor, so it is neither instantiated nor subclassed.
 */
package com.mirario.eams.infras.number;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    /**
     * Null gives null.
     */
    public static BigDecimal convert(Double value, int scale, RoundingMode roundingMode) {
        if (value == null) {
            return null;
        }
        // valueOf goes through the double's shortest decimal string, so 2.675 at scale 2 with
        // HALF_UP gives 2.68.
        return BigDecimal.valueOf(value).setScale(scale, roundingMode);
    }

    /**
     * Drops the trailing zeros of the fraction only: 1.50 gives 1.5, 100.00 gives 100 (never 1E+2).
     */
    public static BigDecimal stripTrailingZerosOnlyDecimal(BigDecimal value) {
        if (value == null) {
            return null;
        }
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.scale() < 0 ? stripped.setScale(0) : stripped;
    }
}
