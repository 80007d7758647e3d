/*
 * Tests a target and returns a boolean, with an Errors collector at hand.
 */
package com.mirario.eams.infras.validation;

/**
 * 简单的检验器接口，不支持分组判断。
 */
public interface SimplePredicator<T> {
    boolean predicate(T target, Errors errors);
}
