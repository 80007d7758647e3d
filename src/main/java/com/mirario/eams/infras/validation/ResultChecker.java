/*
 * Checks produced data, returning a boolean and taking an Errors collector.
 */
package com.mirario.eams.infras.validation;

public interface ResultChecker<T> {
    boolean check(T data, Errors errors);
}
