/*
 * Sort direction values available to a Sort and to QuerySpec.addSort.
 */
package com.mirario.eams.infras.query;

public enum SortType {
    ASC, DESC, MR;
}
