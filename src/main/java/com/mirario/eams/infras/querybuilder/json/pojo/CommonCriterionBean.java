/*
 * Serializable bean holding a comparison string and two field names, left and right, with plain
 * getters and setters; nothing checks that the comparison or the fields are set or valid.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;

public class CommonCriterionBean implements Serializable, CriterionBean {

    private static final long serialVersionUID = -1902786215396839104L;

    private String comparison;

    private String leftField;

    private String rightField;

    public String getComparison() {
        return comparison;
    }

    public void setComparison(String comparison) {
        this.comparison = comparison;
    }

    public String getLeftField() {
        return leftField;
    }

    public void setLeftField(String leftField) {
        this.leftField = leftField;
    }

    public String getRightField() {
        return rightField;
    }

    public void setRightField(String rightField) {
        this.rightField = rightField;
    }
}
