/*
 * Maps between dates and (week offset, day of week) positions counted from a start date floored to
 * midnight. getDate and getWeekOffset use the same week-start setting, so both agree on where
 * weeks begin.
 */
package com.mirario.eams.infras.datetime;

import java.util.Date;

import org.joda.time.Instant;
import org.joda.time.Weeks;

public class DateCalculator {

    /**
     * 开始日期会被截断到当天零点；早于开始日期的日期计算出的周偏移为负数，晚于开始日期的为正数。
     * @param startDate
     * 开始日期
     * @param weekStartOnSunday
     */
    public DateCalculator(Date startDate, boolean weekStartOnSunday) {
        this.weekStartOnSunday = weekStartOnSunday;
        this.startDate = SWDateUtils.truncateDayOfMonth(startDate);
    }

    /**
     * 获取相对开始日期偏移 weekOffset 周后的星期 dayOfWeek 对应的日期
     *
     * @param weekOffset
     * @param dayOfWeek
     * @return
     */
    public Date getDate(int weekOffset, int dayOfWeek) {
        return SWDateUtils.getDate(startDate, weekOffset, dayOfWeek, weekStartOnSunday);
    }

    /**
     * 获取指定日期距离基准开始日期的对应周的位置
     * @param date
     * @return
     */
    public int getWeekOffset(Date date) {

        boolean negative = startDate.after(date);

        Date min = null;
        Date max = null;

        if(negative) {
            min = date;
            max = startDate;
        } else {
            min = startDate;
            max = date;
        }

        // Only the earlier date is moved back to its week's first day, so whole weeks are counted
        // from a week boundary. For example, with Monday weeks and a Wednesday start, the
        // following Monday gives 1 and the Tuesday of the start week gives 0.
        Date firstDateOfThatWeek = SWDateUtils.getFirstDateOfThatWeek(min, weekStartOnSunday);

        int weeks = Weeks.weeksBetween(new Instant(firstDateOfThatWeek), new Instant(max)).getWeeks();

        return negative ? -weeks : weeks;
    }

    /**
     * 开始日期
     */
    private final Date startDate;
    /**
     * 是否以周日为一周的开始，true 表示周日开始，false 表示以周一开始
     */
    private final boolean weekStartOnSunday;
}
