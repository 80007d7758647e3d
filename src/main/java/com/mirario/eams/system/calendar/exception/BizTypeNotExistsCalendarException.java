/*
 * Unchecked marker exception with only the default constructor, so no message.
 */
package com.mirario.eams.system.calendar.exception;

/**
 * 业务类型没有关联的日历
 * 
 *
 */
public class BizTypeNotExistsCalendarException extends RuntimeException {
    private static final long serialVersionUID = 6749430728534892408L;
}
