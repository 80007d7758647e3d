/*
 * Converts between times written as HHMM integers and "HH:mm" strings.
 */
package com.mirario.eams.infras.datetime;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalTime;

/**
 * 时间格式化
 */
public abstract class TimeFormatter {

    private TimeFormatter() {

    }

    /**
     * 214 -> 02:14
     * 2103 -> 21:03
     * 0 -> 00:00
     *
     * @param time
     * @return
     */
    public static String format(int time) {

        StringBuilder sb = new StringBuilder();

        // Hours come from time / 100 and minutes from time % 100, so 930 gives "09" and "30".
        sb.append(StringUtils.leftPad(String.valueOf(time / 100), 2, '0'));
        sb.append(':');
        sb.append(StringUtils.leftPad(String.valueOf(time % 100), 2, '0'));

        return sb.toString();
    }

    public static Integer format(LocalTime time) {

        if (time == null) {
            return null;
        }

        int hourOfDay = time.getHourOfDay();
        int minuteOfHour = time.getMinuteOfHour();

        String hourStr = StringUtils.leftPad(String.valueOf(hourOfDay), 2, '0');
        String minStr = StringUtils.leftPad(String.valueOf(minuteOfHour), 2, '0');

        // Parsing drops leading zeros, so 09:05 becomes "0905" and then 905, which format(int)
        // turns back into "09:05".
        return Integer.valueOf(hourStr + minStr);
    }
}
