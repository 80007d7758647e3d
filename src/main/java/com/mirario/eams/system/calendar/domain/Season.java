/*
 * The four seasons a semester can carry, declared from spring to winter.
 */
package com.mirario.eams.system.calendar.domain;

public enum Season {
    SPRING,
    SUMMER,
    AUTUMN,
    WINTER,

}
