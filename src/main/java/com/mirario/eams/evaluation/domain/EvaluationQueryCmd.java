/*
 * Query parameters for evaluations: an index category reference, a department name and a setAll
 * flag, on top of whatever QueryCommand supplies.
 */
package com.mirario.eams.evaluation.domain;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

public class EvaluationQueryCmd extends QueryCommand{

    protected IndexCategoryAssoc indexCategoryAssoc;
    protected String departmentName;
    /**
     * Uses the Boolean wrapper, so null is a possible third state alongside true and false.
     */
    protected Boolean setAll;

    public IndexCategoryAssoc getIndexCategoryAssoc() {
        return indexCategoryAssoc;
    }

    public void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc) {
        this.indexCategoryAssoc = indexCategoryAssoc;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Boolean getSetAll() {
        return setAll;
    }

    public void setSetAll(Boolean setAll) {
        this.setAll = setAll;
    }
}
