package com.mirario.eams.infras.datetime;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * 日期工具类，星期几的取值见 {@link DateTimeConstants}
 */
public class SWDateUtils {
    private SWDateUtils() {
    }

    /**
     * 去除具体到天以下的时间
     *
     * @param date 原始日期
     * @return 去除天以下时间后的日期
     */
    public static Date truncateDayOfMonth(Date date) {
        DateTime dateTime = new DateTime(date);
        // Floors to midnight in the JVM default time zone.
        return dateTime.dayOfMonth().roundFloorCopy().toDate();
    }

    /**
     * 去除小时以下的时间
     *
     * @param date 原始日期
     * @return 去除小时以下时间后的日期
     */
    public static Date truncateHour(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.hourOfDay().roundFloorCopy().toDate();
    }

    /**
     * 去除分钟以下的时间
     *
     * @param date 原始日期
     * @return 去除分钟以下时间后的日期
     */
    public static Date truncateMinute(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.minuteOfHour().roundFloorCopy().toDate();
    }

    /**
     * 获取日期对应的星期几
     *
     * @param date 日期
     * @return 星期几 见 DateTimeConstants
     */
    public static int getDayOfWeek(Date date) {
        DateTime dateTime = new DateTime(date);
        return dateTime.getDayOfWeek();
    }

    /**
     * 获取 startDate 所在周偏移 weekOffset 周后的星期 dayOfWeek 对应的日期
     *
     * @param startDate
     * @param weekOffset
     * @param dayOfWeek
     * @param weekStartOnSunday
     *
     * @return date
     */
    public static Date getDate(Date startDate, int weekOffset, int dayOfWeek, boolean weekStartOnSunday) {
    	// Works from midnight of startDate so results carry no time of day.
    	DateTime dateTime = new DateTime(truncateDayOfMonth(startDate));
    	// Monday weeks: move to that week's Monday, shift by weekOffset weeks, then choose the day
    	// within that week.
    	if (!weekStartOnSunday) {
    		return dateTime
    				.withDayOfWeek(DateTimeConstants.MONDAY)
    				.plusWeeks(weekOffset)
    				.withDayOfWeek(dayOfWeek)
    				.toDate();
    	}
    	// Sunday weeks begin on startDate itself when it is a Sunday.
    	if (getDayOfWeek(startDate) == DateTimeConstants.SUNDAY) {
    		dateTime = dateTime.plusWeeks(weekOffset);
    		if (dayOfWeek != DateTimeConstants.SUNDAY) {
    			// Monday is 1 through Saturday is 6 in DateTimeConstants, so adding dayOfWeek days
    			// to a Sunday gives that day; Sunday (7) adds nothing.
    			dateTime = dateTime.plusDays(dayOfWeek);
    		}
    		return dateTime.toDate();
    	} else {
    		// Joda's withDayOfWeek(SUNDAY) goes forward to the ISO week's Sunday; stepping back
    		// one week reaches the Sunday that starts this week.
    		dateTime = dateTime.withDayOfWeek(DateTimeConstants.SUNDAY)
    				.minusWeeks(1)
    				.plusWeeks(weekOffset);
    		if (dayOfWeek != DateTimeConstants.SUNDAY) {
    			dateTime = dateTime.plusDays(dayOfWeek);
    		}
    		return dateTime.toDate();
    	}

    }

    /**
     * 所在周的第一天，周一或周日取决于 weekStartOnSunday
     *
     * @param date
     * @param weekStartOnSunday
     * @return
     */
    public static Date getFirstDateOfThatWeek(Date date, boolean weekStartOnSunday) {
        // weekOffset 0 keeps the date inside its own week.
        return weekStartOnSunday ? getDate(date, 0, DateTimeConstants.SUNDAY, weekStartOnSunday) :
                getDate(date, 0, DateTimeConstants.MONDAY, weekStartOnSunday);
    }

    /**
     * 所在周的最后一天，周日或周六取决于 weekStartOnSunday
     *
     * @param date
     * @param weekStartOnSunday
     * @return
     */
    public static Date getLastDateOfThatWeek(Date date, boolean weekStartOnSunday) {
        // With Sunday weeks the week ends on Saturday, so Saturday is the last date.
        return weekStartOnSunday ? getDate(date, 0, DateTimeConstants.SATURDAY, weekStartOnSunday) :
                getDate(date, 0, DateTimeConstants.SUNDAY, weekStartOnSunday);
    }

}
