package com.mirario.eams.ForDataUtils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Date wording of the quality reports: Chinese dates and the school year with its semester.
 */
public class ForDateUtils {

    /**
     * "2019-09-30" gives "2019年9月30日".
     */
    public String dateToCnDate(String date) {
        // Only ISO dates parse after trimming; other formats throw IllegalArgumentException, and
        // null throws NullPointerException.
        LocalDate d = LocalDate.parse(date.trim());
        return d.getYear() + "年" + d.getMonthOfYear() + "月" + d.getDayOfMonth() + "日";
    }

    public int getCurrentYear(Date date) {
        // Uses the default time zone, so the year near midnight depends on the server.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public int getCurrentMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MONTH) + 1;
    }

    /**
     * The school year starts in September: 2019/9 to 2020/1 is "2019-2020学年第一学期",
     * 2020/2 to 2020/8 is "2019-2020学年第二学期".
     */
    public String getCurrentYearSemester(int year, int month) {
        // January to August belong to the school year begun the year before, e.g. year 2020, month
        // 3 gives start 2019.
        int start = month >= 9 ? year : year - 1;
        // January still counts as the first semester.
        String semester = (month >= 9 || month == 1) ? "第一学期" : "第二学期";
        return start + "-" + (start + 1) + "学年" + semester;
    }
}
