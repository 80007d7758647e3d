/*
 * Renders Joda local dates, times and date-times as Chinese text by converting each field with
 * NumberZhTranslator and appending the unit characters 年, 月, 日, 时, 分 and 秒. The date-time form is
 * the date form followed directly by the time form. The class cannot be instantiated, since it is
 * abstract with only a private constructor.
 */
package com.mirario.eams.infras.datetime;

import com.mirario.eams.infras.number.NumberZhTranslator;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public abstract class DateTimeZhTranslator {

  private DateTimeZhTranslator() {
  }

  public static String translateLocalDateTime(LocalDateTime localDateTime) {

    int year = localDateTime.getYear();
    int monthOfYear = localDateTime.getMonthOfYear();
    int dayOfMonth = localDateTime.getDayOfMonth();
    // The year goes through translateNumberDirect while month and day go through translateNumber,
    // so the year is rendered by a different method from every other field.
    String dateString = NumberZhTranslator.translateNumberDirect(year, true) + "年" + NumberZhTranslator.translateNumber(monthOfYear, true)
        + "月" + NumberZhTranslator.translateNumber(dayOfMonth, true) + "日";

    int hourOfDay = localDateTime.getHourOfDay();
    int minuteOfHour = localDateTime.getMinuteOfHour();
    int secondOfMinute = localDateTime.getSecondOfMinute();

    return dateString + NumberZhTranslator.translateNumber(hourOfDay, true) + "时" + NumberZhTranslator.translateNumber(minuteOfHour, true)
        + "分" + NumberZhTranslator.translateNumber(secondOfMinute, true) + "秒";
  }

  public static String translateLocalDate(LocalDate localDate) {
    int year = localDate.getYear();
    int monthOfYear = localDate.getMonthOfYear();
    int dayOfMonth = localDate.getDayOfMonth();
    return NumberZhTranslator.translateNumberDirect(year, true) + "年" + NumberZhTranslator.translateNumber(monthOfYear, true)
        + "月" + NumberZhTranslator.translateNumber(dayOfMonth, true) + "日";
  }

  public static String translateLocalTime(LocalTime localTime) {
    int hourOfDay = localTime.getHourOfDay();
    int minuteOfHour = localTime.getMinuteOfHour();
    int secondOfMinute = localTime.getSecondOfMinute();

    return NumberZhTranslator.translateNumber(hourOfDay, true) + "时" + NumberZhTranslator.translateNumber(minuteOfHour, true)
        + "分" + NumberZhTranslator.translateNumber(secondOfMinute, true) + "秒";
  }

}
