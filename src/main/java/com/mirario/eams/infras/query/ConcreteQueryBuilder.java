/*
 * Turns a finished QuerySpec into a query of builder-specific type T.
 */
package com.mirario.eams.infras.query;

public interface ConcreteQueryBuilder<T> {
    T build(QuerySpec querySpec);
}
