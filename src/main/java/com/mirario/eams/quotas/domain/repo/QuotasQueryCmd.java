/*
 * Query criteria for Quotas searches, on top of QueryCommand's base criteria. Each of code,
 * formula and type has an exact field and a Like-suffixed companion. The fields only hold values;
 * how each one filters is decided by the mapped SQL that reads them.
 */
package com.mirario.eams.quotas.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class QuotasQueryCmd extends QueryCommand{

    protected String code;

    /**
     * Kept apart from code, so a caller can set either one or both; the getter returns exactly
     * what was set, with no wildcards added.
     */
    protected String codeLike;

    protected String formula;

    protected String formulaLike;

    protected String type;

    protected String typeLike;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeLike() {
        return codeLike;
    }

    public void setCodeLike(String codeLike) {
        this.codeLike = codeLike;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormulaLike() {
        return formulaLike;
    }

    public void setFormulaLike(String formulaLike) {
        this.formulaLike = formulaLike;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeLike() {
        return typeLike;
    }

    public void setTypeLike(String typeLike) {
        this.typeLike = typeLike;
    }

}
