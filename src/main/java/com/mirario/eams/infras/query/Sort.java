/*
 * Immutable, serializable pair of a field name and a SortType; neither value is checked, so a null
 * field or direction is kept as given.
 */
package com.mirario.eams.infras.query;

import java.io.Serializable;

/**
 * One sort order: a field and its direction.
 */
public class Sort implements Serializable {

    private static final long serialVersionUID = 2926436153622826147L;

    private final String field;
    private final SortType type;

    public Sort(String field, SortType type) {
        this.field = field;
        this.type = type;
    }

    public String getField() {
        return field;
    }

    public SortType getType() {
        return type;
    }
}
