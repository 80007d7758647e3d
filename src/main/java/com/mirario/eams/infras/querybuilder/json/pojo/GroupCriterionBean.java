/*
 * A group node in a criterion tree that joins its sub-criteria with one logic word. A
 * sub-criterion may itself be a group, so groups can nest. The list starts empty, and
 * getSubCriteria returns that same list, so anything added through the getter becomes part of this
 * group.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupCriterionBean implements Serializable, CriterionBean {

    private static final long serialVersionUID = -3317504786453920627L;

    /**
     * "and" or "or".
     */
    private String logic;

    /**
     * Filled in place by QuerySpecJSONProcessor.
     */
    private List<CriterionBean> subCriteria = new ArrayList<>();

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public List<CriterionBean> getSubCriteria() {
        return subCriteria;
    }

    public void setSubCriteria(List<CriterionBean> subCriteria) {
        this.subCriteria = subCriteria;
    }
}
