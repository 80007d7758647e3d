package com.mirario.eams.formula.domain;

import java.util.List;

/**
 * A filter of a formula's data look-up: its kind (function: B_ZD, JSNL, BHGX, LSSJ, FWGX; CZGX
 * conditions carry only the relationship exists / not exists), the logic joining it to the one
 * before (and / or), the relationship and the two sides; an exists condition holds the conditions
 * on the other table.
 */
public class Condition {

    private String logic;
    private String function;
    private String relationship;
    /**
     * Neither side list is created here, so both stay null until set and callers must check for
     * null before reading either side.
     */
    private List<FormulaData> beforeFormulaDatas;
    private List<FormulaData> afterFormulaDatas;
    /**
     * The getters return the stored lists themselves, so a list changed through a getter changes
     * this condition too.
     */
    private List<Condition> conditions;

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public List<FormulaData> getBeforeFormulaDatas() {
        return beforeFormulaDatas;
    }

    public void setBeforeFormulaDatas(List<FormulaData> beforeFormulaDatas) {
        this.beforeFormulaDatas = beforeFormulaDatas;
    }

    public List<FormulaData> getAfterFormulaDatas() {
        return afterFormulaDatas;
    }

    public void setAfterFormulaDatas(List<FormulaData> afterFormulaDatas) {
        this.afterFormulaDatas = afterFormulaDatas;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }
}
