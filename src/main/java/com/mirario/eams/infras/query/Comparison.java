/*
 * Comparison operators a criterion can apply between a field and its operand.
 */
package com.mirario.eams.infras.query;

public enum Comparison {
    EQ, GT, GTE, LT, LTE, NE, IN, NIN, EXISTS, NEXISTS, LIKE, NULL, NNULL;
}
