/*
 * Decides whether an operation on a target may proceed, given an error collector.
 */
package com.mirario.eams.infras.validation;

public interface OperationGuard<T> {
    boolean canProceed(T target, Errors errors);
}
