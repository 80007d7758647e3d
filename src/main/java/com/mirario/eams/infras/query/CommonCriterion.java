/*
 * Immutable criterion that compares one field with another field rather than with a value. Its
 * three parts are set once in the constructor and are only read afterwards.
 */
package com.mirario.eams.infras.query;

/**
 * 字段之间比较关系，如 on a.id = b.id and a.no = b.no
 */
public class CommonCriterion implements Criterion{
    private final String leftField;
    private final Comparison comparison;
    private final String rightField;

    public CommonCriterion(String leftField, Comparison comparison, String rightField) {
        this.leftField = leftField;
        this.comparison = comparison;
        this.rightField = rightField;
    }

    public String getLeftField() {
        return leftField;
    }

    public Comparison getComparison() {
        return comparison;
    }

    public String getRightField() {
        return rightField;
    }

    @Override
    public String toString() {
        // Field names are printed in single quotes, e.g. CommonCriterion{leftField='a.id',
        // comparison=EQ, rightField='b.id'}.
        return "CommonCriterion{" + "leftField='" + leftField + '\''
                + ", comparison=" + comparison
                + ", rightField='" + rightField + '\'' + '}';
    }
}
