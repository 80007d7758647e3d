/*
 * Immutable wrapper holding the criterion to negate; the wrapped value is stored as given, with no
 * null check.
 */
package com.mirario.eams.infras.query;

/**
 * Negation of one criterion.
 */
public class NotCriterion implements Criterion {

    private final Criterion criterion;

    public NotCriterion(Criterion criterion) {
        this.criterion = criterion;
    }

    public Criterion getCriterion() {
        return criterion;
    }
}
