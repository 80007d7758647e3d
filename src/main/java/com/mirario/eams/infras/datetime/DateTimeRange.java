/*
 * Represents an inclusive date-time span with an optional open (null) end, kept at whole-second
 * precision by flooring away milliseconds in the constructor and in contains. overlaps substitutes
 * a fixed far date for any open end and applies the closed-interval intersection test, and the
 * getters return copies of the stored dates.
 */
package com.mirario.eams.infras.datetime;

import java.util.Date;

import org.joda.time.DateTime;

public final class DateTimeRange {

    private static final Date INFINITY_DATE = new DateTime(2100, 1, 1, 0, 0).toDate();

    public DateTimeRange(Date startDate, Date endDate) {

        //校验参数
        if (startDate == null) {
            throw new IllegalArgumentException("startDate cannot be null");
        }
        DateTime startDateTime = new DateTime(startDate);
        this.startDate = startDateTime.secondOfMinute().roundFloorCopy().toDate();

        if (endDate != null) {
            DateTime endDateTime = new DateTime(endDate);
            this.endDate = endDateTime.secondOfMinute().roundFloorCopy().toDate();
        }
    }

    public Date getStartDate() {
        return new Date(startDate.getTime());
    }

    public Date getEndDate() {
        return endDate == null ? null : new Date(endDate.getTime());
    }

    /**
     * 判断日期+时间是否包含在日期+时间范围内
     *
     * @param date
     * @return 包含返回true
     */
    public boolean contains(Date date) {

        if (date == null) {
            throw new IllegalArgumentException("argument cannot be null");
        }
        DateTime dateTime = new DateTime(date);
        // Flooring both sides to the second means an end of 10:00:00 still contains 10:00:00.999,
        // whose floor equals the end, and a start given as 10:00:00.750 is stored as 10:00:00.000.
        Date truncatedDate = dateTime.secondOfMinute().roundFloorCopy().toDate();

        //开始时间不为null而结束时间为null，只判断开始时间
        if (endDate == null) {
            return startDate.compareTo(truncatedDate) <= 0;
        }
        //开始时间和结束时间不为null，判断开始时间和结束时间
        else {
            return startDate.compareTo(truncatedDate) <= 0
                && endDate.compareTo(truncatedDate) >= 0;
        }
    }

    /**
     * 判断2个日期+时间范围是否有重叠
     *
     * @param dateTimeRange
     * @return
     */
    public boolean overlaps(DateTimeRange dateTimeRange) {

        Date start1 = startDate;
        Date end1 = (endDate == null) ? INFINITY_DATE : endDate;
        Date start2 = dateTimeRange.startDate;
        Date end2 = (dateTimeRange.endDate == null) ? INFINITY_DATE : dateTimeRange.endDate;

        // Touching endpoints count as overlap: a range ending at 12:00:00 overlaps one starting at
        // 12:00:00.
        if (start1.compareTo(end2) <= 0 && end1.compareTo(start2) >= 0) {
            return true;
        }
        return false;
    }

    private Date startDate;
    private Date endDate;
}
