/*
 * Represents an inclusive span of whole days whose end may be open (null), with dates floored to
 * midnight in Joda's default time zone. The constructor normalizes both ends once, and contains
 * floors its argument the same way before comparing. overlaps treats an open end as a fixed far
 * date, and the getters return copies so callers cannot alter the stored dates.
 */
package com.mirario.eams.infras.datetime;

import java.util.Date;

import org.joda.time.DateTime;

public final class DateRange {

    private static final Date INFINITY_DATE = new DateTime(2100, 1, 1, 0, 0).toDate();

    public DateRange(Date startDate, Date endDate) {
        //校验参数
        if (startDate == null) {
            throw new IllegalArgumentException("startDate cannot be null");
        }
        DateTime startDateTime = new DateTime(startDate);
        this.startDate = startDateTime.dayOfMonth().roundFloorCopy().toDate();
        if (endDate != null) {
            DateTime endDateTime = new DateTime(endDate);
            this.endDate = endDateTime.dayOfMonth().roundFloorCopy().toDate();
        }
    }

    public Date getStartDate() {
        return new Date(startDate.getTime());
    }

    public Date getEndDate() {
        return endDate == null ? null : new Date(endDate.getTime());
    }

    /**
     * 判断日期是否包含在日期范围内
     *
     * @param date
     * @return 包含返回true
     */
    public boolean contains(Date date) {

        if (date == null) {
            throw new IllegalArgumentException("argument cannot be null");
        }
        DateTime dateTime = new DateTime(date);
        // Flooring makes the time of day irrelevant: in a 1–3 March range, 3 March 18:00 floors to
        // 3 March 00:00 and is contained.
        Date truncatedDate = dateTime.dayOfMonth().roundFloorCopy().toDate();

        //开始时间不为null而结束时间为null，只判断开始时间
        if (endDate == null) {
            return startDate.compareTo(truncatedDate) <= 0;
        }
        //开始时间和结束时间不为null，判断开始时间和结束时间
        else {
            return startDate.compareTo(truncatedDate) <= 0 && endDate.compareTo(truncatedDate) >= 0;
        }
    }

    /**
     * 判断2个日期范围是否有重叠
     *
     * @param dateRange
     * @return
     */
    public boolean overlaps(DateRange dateRange) {

        Date start1 = startDate;
        Date end1 = (endDate == null) ? INFINITY_DATE : endDate;
        Date start2 = dateRange.startDate;
        Date end2 = (dateRange.endDate == null) ? INFINITY_DATE : dateRange.endDate;

        // Closed intervals intersect when each starts no later than the other ends, so ranges
        // sharing just one day, such as 1–3 and 3–5 March, overlap.
        if (start1.compareTo(end2) <= 0 && end1.compareTo(start2) >= 0) {
            return true;
        }
        return false;
    }

    private Date startDate;
    private Date endDate;
}
