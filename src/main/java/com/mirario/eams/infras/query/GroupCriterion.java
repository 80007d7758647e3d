/*
 * Node that joins its sub-criteria with one CriteriaLogic. add appends in order and returns this,
 * so calls chain.
 */
package com.mirario.eams.infras.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupCriterion implements Criterion {

    private CriteriaLogic logic;
    private List<Criterion> subCriteria = new ArrayList<Criterion>();

    /**
     * Starts with no sub-criteria; logic has no setter, so it stays fixed for the group's life.
     */
    protected GroupCriterion(CriteriaLogic logic) {
        this.logic = logic;
    }

    public CriteriaLogic getLogic() {
        return logic;
    }

    /**
     * Read-only view; changes go through add, which rejects null.
     */
    public List<Criterion> getSubCriteria() {
        return Collections.unmodifiableList(subCriteria);
    }

    public GroupCriterion add(Criterion criterion) {
        if (criterion == null) throw new IllegalArgumentException("param Criterion cannot be null");

        subCriteria.add(criterion);

        return this;
    }
}
