/*
 * Carries the input for saving one indexs result: required references to an indexs and a
 * department, a required point-of-time string, and optional values and dates. The field set
 * matches IndexsResultsVm, except that it has no ranks and it holds associations where the view
 * models hold nested view models.
 */
package com.mirario.eams.indexsresults.app.command;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import javax.validation.constraints.NotNull;

import org.joda.time.LocalDate;

public class IndexsResultsSaveCmd {

    /**
     * Bean Validation rejects a null here only when a validator is run on the command; the plain
     * setters accept null without complaint.
     */
    @NotNull
    protected IndexsAssoc indexsAssoc;

    @NotNull
    protected DepartmentAssoc departmentAssoc;

    @NotNull
    protected String pointOfTime;

    /**
     * These values stay as strings, and this class does no numeric parsing or range check on them;
     * any of them may be null.
     */
    protected String originalValue;
    protected String convertValue;
    protected LocalDate createDate;
    protected LocalDate updateDate;
    protected String deriveValue;

    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }

    public DepartmentAssoc getDepartmentAssoc() {
        return departmentAssoc;
    }

    public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
        this.departmentAssoc = departmentAssoc;
    }

    public String getPointOfTime() {
        return pointOfTime;
    }

    public void setPointOfTime(String pointOfTime) {
        this.pointOfTime = pointOfTime;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getConvertValue() {
        return convertValue;
    }

    public void setConvertValue(String convertValue) {
        this.convertValue = convertValue;
    }

    public LocalDate getCreateDate() {
        return createDate;
    }

    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    public LocalDate getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(LocalDate updateDate) {
        this.updateDate = updateDate;
    }

    public String getDeriveValue() {
        return deriveValue;
    }

    public void setDeriveValue(String deriveValue) {
        this.deriveValue = deriveValue;
    }
}
