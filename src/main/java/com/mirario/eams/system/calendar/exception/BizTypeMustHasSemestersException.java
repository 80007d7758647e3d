/*
 * Unchecked marker exception with no message, cause or fields of its own.
 */
package com.mirario.eams.system.calendar.exception;

/**
 * 业务类型关联的日历 的 学期表关联数量为0, 是非法的.
 *
 */
public class BizTypeMustHasSemestersException extends RuntimeException {
    private static final long serialVersionUID = 6717017471188122557L;
}
