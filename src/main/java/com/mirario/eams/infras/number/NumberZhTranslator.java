/*
 * Both methods put 负 before the digits of the absolute value, widened to long so Integer.MIN_VALUE
 * works too. translateNumber splits the value into four-digit sections from the right, has
 * translateSection spell each with 十百千 units, then joins them with 万 and 亿 and the zeros between
 * them.
 */
package com.mirario.eams.infras.number;

/**
 * Writes whole numbers in Chinese numerals, lower case (一二三) or upper case (壹贰叁).
 */
public abstract class NumberZhTranslator {

    private static final char[] LOWER_DIGITS = "零一二三四五六七八九".toCharArray();
    private static final char[] UPPER_DIGITS = "零壹贰叁肆伍陆柒捌玖".toCharArray();
    private static final String[] LOWER_UNITS = {"", "十", "百", "千"};
    private static final String[] UPPER_UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    private NumberZhTranslator() {
    }

    /**
     * Digit by digit, as years are read: 2019 gives 二〇一九.
     */
    public static String translateNumberDirect(int number, boolean lowerCase) {
        StringBuilder sb = new StringBuilder(number < 0 ? "负" : "");
        for (char c : String.valueOf(Math.abs((long) number)).toCharArray()) {
            int digit = c - '0';
            sb.append(digit == 0 && lowerCase ? '〇' : digits(lowerCase)[digit]);
        }
        return sb.toString();
    }

    /**
     * With place units: 12 gives 十二, 105 gives 一百零五.
     */
    public static String translateNumber(int number, boolean lowerCase) {
        if (number == 0) {
            return String.valueOf(digits(lowerCase)[0]);
        }
        long n = Math.abs((long) number);
        String result = "";
        boolean needZero = false;
        for (int sectionIndex = 0; n > 0; sectionIndex++, n /= 10000) {
            int section = (int) (n % 10000);
            if (needZero) {
                result = digits(lowerCase)[0] + result;
            }
            if (section != 0) {
                result = translateSection(section, lowerCase) + SECTION_UNITS[sectionIndex] + result;
            }
            // A non-zero section below 1000 lacks its leading place, so the next loop puts a 零
            // before it ahead of anything higher: 10005 gives 一万零五.
            needZero = section > 0 && section < 1000;
        }
        // Lower case only: a leading 一十 is shortened, so 10 gives 十 and 100000 gives 十万.
        if (lowerCase && result.startsWith("一十")) {
            result = result.substring(1);
        }
        return (number < 0 ? "负" : "") + result;
    }

    /**
     * Spells one section of 1 to 9999 from its last digit up; trailing zeros are dropped and a run
     * of inner zeros becomes a single 零, e.g. 1005 gives 一千零五.
     */
    private static String translateSection(int section, boolean lowerCase) {
        StringBuilder sb = new StringBuilder();
        boolean zero = true;
        for (int unit = 0; section > 0; unit++, section /= 10) {
            int digit = section % 10;
            if (digit == 0) {
                if (!zero) {
                    zero = true;
                    sb.insert(0, digits(lowerCase)[0]);
                }
            } else {
                zero = false;
                sb.insert(0, digits(lowerCase)[digit] + (lowerCase ? LOWER_UNITS : UPPER_UNITS)[unit]);
            }
        }
        return sb.toString();
    }

    private static char[] digits(boolean lowerCase) {
        return lowerCase ? LOWER_DIGITS : UPPER_DIGITS;
    }
}
