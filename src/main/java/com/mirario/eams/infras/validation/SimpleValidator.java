/*
 * Validates a target and returns a boolean, alongside an Errors collector.
 */
package com.mirario.eams.infras.validation;

public interface SimpleValidator<T> {
    boolean validate(T target, Errors errors);
}
