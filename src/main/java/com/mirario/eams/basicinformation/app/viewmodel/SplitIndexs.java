/*
 * Plain holder for one drill-down row: a name, a computed value kept as text, a remarks flag and a
 * formula. It has getters and setters and no logic.
 */
package com.mirario.eams.basicinformation.app.viewmodel;

/**
 * One drill-down row of a basic information project: a split index's name and computed value.
 */
public class SplitIndexs {

    private String name;

    private String value;

    /**
     * A primitive boolean, so an unset flag reads as false.
     */
    private boolean remarks;

    private String formula;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isRemarks() {
        return remarks;
    }

    public void setRemarks(boolean remarks) {
        this.remarks = remarks;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
