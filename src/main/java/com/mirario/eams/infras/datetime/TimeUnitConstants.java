/*
 * Holds one-, two- and three-second durations expressed in milliseconds.
 */
package com.mirario.eams.infras.datetime;

public abstract class TimeUnitConstants {

    private TimeUnitConstants() {

    }

    public static final long SECOND_ONE = 1000L;
    public static final long SECOND_TWO = 2000L;
    public static final long SECOND_THREE = 3000L;

}
