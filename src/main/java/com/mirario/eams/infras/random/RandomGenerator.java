/*
 * Static helpers for random test values. They delegate to commons-lang RandomUtils, to
 * commons-lang3 RandomUtils and RandomStringUtils, and to Joda-Time. The scaled number methods
 * draw a value and then cut it to a fixed number of decimals. The date methods add random
 * millisecond offsets, each below 1e12, either around the current time or after a given start.
 * Every method is stateless, and none depends on another being called first.
 */
package com.mirario.eams.infras.random;

import com.mirario.eams.infras.datetime.SWDateUtils;
import com.mirario.eams.infras.number.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Random;

import org.apache.commons.lang.math.RandomUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public abstract class RandomGenerator {

    /**
     * With only a private constructor, the class can be neither instantiated nor extended from
     * outside, so it is used only through its static methods.
     */
    private RandomGenerator() {
    }

    public static int nextInt() {
        return RandomUtils.nextInt();
    }

    public static int nextInt(int n) {
        return RandomUtils.nextInt(n);
    }

    public static float nextFloat() {
        return RandomUtils.nextFloat();
    }

    /**
     * RoundingMode.DOWN truncates toward zero instead of rounding, e.g. a draw of 0.56789 with
     * scale 2 becomes 0.56; floatValue may still not hold that decimal exactly in binary.
     */
    public static float nextFloatReserveScale(int scale) {
        float v = nextFloat();
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.DOWN).floatValue();
    }

    public static boolean nextBoolean() {
        return RandomUtils.nextBoolean();
    }

    public static long nextLong() {
        return RandomUtils.nextLong();
    }

    public static double nextDouble() {
        return RandomUtils.nextDouble();
    }

    /**
     * Same truncation for doubles: with scale 3, a draw of 0.98765 becomes 0.987.
     */
    public static double nextDoubleReserveScale(int scale) {
        double v = nextDouble();
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.DOWN).doubleValue();
    }

    public static byte[] nextBytes(int count) {
        return org.apache.commons.lang3.RandomUtils.nextBytes(count);
    }

    /**
     * Both bounds are inclusive; commons-lang3 rejects a start above the end or below zero with
     * IllegalArgumentException.
     */
    public static double nextDouble(double startInclusive, double endInclusive) {
        return org.apache.commons.lang3.RandomUtils.nextDouble(startInclusive, endInclusive);
    }

    /**
     * Draws within the range and then truncates to the scale, e.g. 3.14159 with scale 2 gives
     * 3.14.
     */
    public static double nextDoubleReserveScale(double startInclusive, double endInclusive, int scale) {
        double v = nextDouble(startInclusive, endInclusive);
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.DOWN).doubleValue();
    }

    public static long nextLong(long startInclusive, long endExclusive) {
        return org.apache.commons.lang3.RandomUtils.nextLong(startInclusive, endExclusive);
    }

    public static int nextInt(int startInclusive, int endExclusive) {
        return org.apache.commons.lang3.RandomUtils.nextInt(startInclusive, endExclusive);
    }

    public static float nextFloat(float startInclusive, float endInclusive) {
        return org.apache.commons.lang3.RandomUtils.nextFloat(startInclusive, endInclusive);
    }

    /**
     * Truncates the draw the same way as nextFloatReserveScale, but within the given range.
     */
    public static float nextFloat(float startInclusive, float endInclusive, int scale) {
        float v = nextFloat(startInclusive, endInclusive);
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.DOWN).floatValue();
    }

    /**
     * Picks from all characters, so the result may hold unprintable or surrogate characters; use
     * the alphanumeric or ASCII variants for readable text.
     */
    public static String randomString(int count) {
        return RandomStringUtils.random(count);
    }

    public static String randomStringAlphanumeric(int count) {
        return RandomStringUtils.randomAlphanumeric(count);
    }

    public static String randomString(int count, char... chars) {
        return RandomStringUtils.random(count, chars);
    }

    public static String randomString(int count, int start, int end, boolean letters, boolean numbers) {
        return RandomStringUtils.random(count, start, end, letters, numbers);
    }

    public static String randomString(int count, int start, int end, boolean letters, boolean numbers, char[] chars,
              Random random) {
        return RandomStringUtils.random(count, start, end, letters, numbers, chars, random);
    }

    public static String randomStringAlphabetic(int count) {
        return RandomStringUtils.randomAlphabetic(count);
    }

    public static String randomString(int count, int start, int end, boolean letters, boolean numbers, char... chars) {
        return RandomStringUtils.random(count, start, end, letters, numbers, chars);
    }

    public static String randomString(int count, boolean letters, boolean numbers) {
        return RandomStringUtils.random(count, letters, numbers);
    }

    public static String randomStringAscii(int count) {
        return RandomStringUtils.randomAscii(count);
    }

    public static String randomStringNumeric(int count) {
        return RandomStringUtils.randomNumeric(count);
    }

    public static String randomString(int count, String chars) {
        return RandomStringUtils.random(count, chars);
    }

    /**
     * Picks a constant uniformly by index; an enum with no constants makes nextInt(0) throw.
     */
    public static <T extends Enum> T randomEnum(Class<T> enumClass) {
        T[] enumConstants = enumClass.getEnumConstants();
        int i = nextInt(enumConstants.length);
        return enumConstants[i];
    }

    /**
     * Adds one offset and subtracts another, each below 1e12 ms (about 31.7 years), so the result
     * lies within about ±31.7 years of now and clusters near now.
     */
    public static Date randomDate() {
        long po = nextLong(0, 1000000000000L);
        long ne = nextLong(0, 1000000000000L);
        return new Date(System.currentTimeMillis() + po - ne);
    }

    /**
     * Moves only forward from startDate, by less than 1e12 ms; a null startDate fails with
     * NullPointerException.
     */
    public static Date randomDate(Date startDate) {
        long l = nextLong(0, 1000000000000L);
        return new Date(startDate.getTime() + l);
    }

    /**
     * Passes the random Date through SWDateUtils.truncateDayOfMonth and keeps only its millisecond
     * value for the java.sql.Date.
     */
    public static java.sql.Date randomSqlDate() {
        Date date = randomDate();
        long time = SWDateUtils.truncateDayOfMonth(date).getTime();
        return new java.sql.Date(time);
    }

    public static java.sql.Date randomSqlDate(java.sql.Date startDate) {
        Date date = randomDate(startDate);
        return new java.sql.Date(SWDateUtils.truncateDayOfMonth(date).getTime());
    }

    /**
     * Joda builds the LocalDate from the instant in the default time zone, so the time of day is
     * dropped.
     */
    public static LocalDate randomLocalDate() {
        long po = nextLong(0, 1000000000000L);
        long ne = nextLong(0, 1000000000000L);
        return new LocalDate(System.currentTimeMillis() + po - ne);
    }

    public static LocalDate randomLocalDate(LocalDate startDate) {
        long l = nextLong(0, 1000000000000L);
        // toDate gives the start day's midnight in the default zone, and the offset is added from
        // there.
        return new LocalDate(startDate.toDate().getTime() + l);
    }

    public static LocalDateTime randomLocalDateTime() {
        long po = nextLong(0, 1000000000000L);
        long ne = nextLong(0, 1000000000000L);
        // Zeroes the milliseconds, so the result carries whole seconds only.
        return new LocalDateTime(System.currentTimeMillis() + po - ne).withMillisOfSecond(0);
    }

    public static LocalTime randomLocalTime() {
        long po = nextLong(0, 1000000000000L);
        long ne = nextLong(0, 1000000000000L);
        // Only the time of day of the random instant is kept; the date part of the offset has no
        // effect.
        return new LocalTime(System.currentTimeMillis() + po - ne).withMillisOfSecond(0);
    }

    public static LocalDateTime randomLocalDateTime(LocalDateTime startDate) {
        long l = nextLong(0, 1000000000000L);
        return new LocalDateTime(startDate.toDateTime().getMillis() + l).withMillisOfSecond(0);
    }

    /**
     * A non-negative whole number below 1e12 with scale 0.
     */
    public static BigDecimal randomLongBigDecimal() {
        long l = nextLong(0, 1000000000000L);
        return BigDecimal.valueOf(l);
    }

    public static BigDecimal randomDoubleBigDecimal(int scale) {
        double d = nextDouble();
        // Rounding mode 2 is BigDecimal.ROUND_CEILING, so the value rounds up: 0.1234 with scale 2
        // becomes 0.13, and a draw near 1 can reach 1 before stripTrailingZerosOnlyDecimal is
        // applied.
        return BigDecimalUtil.stripTrailingZerosOnlyDecimal(BigDecimal.valueOf(d).setScale(scale, 2));
    }

}
