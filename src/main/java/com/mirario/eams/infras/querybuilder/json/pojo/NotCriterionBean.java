/*
 * Wraps one criterion so that it can be negated; since it is itself a CriterionBean, negations can
 * nest.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;

/**
 * 对一个条件取反
 */
public class NotCriterionBean implements Serializable, CriterionBean {
    private static final long serialVersionUID = -4532536356947310580L;
    /**
     * The negated criterion, which stays null until setCriterionBean is called.
     */
    private CriterionBean criterionBean;

    public CriterionBean getCriterionBean() {
        return criterionBean;
    }

    public void setCriterionBean(CriterionBean criterionBean) {
        this.criterionBean = criterionBean;
    }
}
