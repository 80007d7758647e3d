/*
 * Immutable criterion that compares one field against a value using a Comparison. The value is
 * kept as a plain Object and handed back typed as the caller chooses.
 */
package com.mirario.eams.infras.query;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class FieldCriterion implements Criterion {

    private final Comparison comparison;
    private final String field;
    private final Object value;

    public FieldCriterion(String field, Comparison comparison, Object value) {
        this.comparison = comparison;
        this.field = field;
        this.value = value;
    }

    public Comparison getComparison() {
        return comparison;
    }

    public String getField() {
        return field;
    }

    /**
     * The cast is unchecked: a mismatched T fails with ClassCastException where the caller uses
     * the result, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue() {
        return (T) this.value;
    }

    /**
     * Returns null when value is null, since null has no runtime class.
     */
    public Class getValueType() {
        if (this.value == null) return null;

        return this.value.getClass();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("comparison", comparison)
                .append("field", field)
                .append("value", value)
                .toString();
    }
}
