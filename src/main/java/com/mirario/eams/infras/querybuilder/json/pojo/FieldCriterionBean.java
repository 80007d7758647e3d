/*
 * Serializable bean holding a comparison string, one field name and a value of any type, each
 * stored as given.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;

public class FieldCriterionBean implements Serializable, CriterionBean {

    private static final long serialVersionUID = 5238722356913283316L;

    private String comparison;

    private String field;

    /**
     * Typed as Object, so Java serialization of the bean fails at runtime unless the value put
     * here is serializable.
     */
    private Object value;

    public String getComparison() {
        return comparison;
    }

    public void setComparison(String comparison) {
        this.comparison = comparison;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
