/*
 * View of one basic information data record. It refers to its project and its department by
 * association objects, not full entities, and carries its value fields as text alongside the
 * fields inherited from RootDto. It has accessors only.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel;

import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

public class BasicInformationDataVm extends RootDto {

    protected BasicInformationProjectAssoc basicInformationProjectAssoc;

    protected DepartmentAssoc departmentAssoc;

    /**
     * value and valueList are both strings; the recompute tests in BasicInformationJobsIT read the
     * matching VALUE and VALUE_LIST columns as strings too.
     */
    protected String value;

    protected String valueList;

    protected String pointOfTimes;

    /**
     * A boxed Boolean, so it can be null when unset, unlike a primitive flag.
     */
    protected Boolean changes;

    public BasicInformationProjectAssoc getBasicInformationProjectAssoc() {
        return basicInformationProjectAssoc;
    }

    public void setBasicInformationProjectAssoc(BasicInformationProjectAssoc basicInformationProjectAssoc) {
        this.basicInformationProjectAssoc = basicInformationProjectAssoc;
    }

    public DepartmentAssoc getDepartmentAssoc() {
        return departmentAssoc;
    }

    public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
        this.departmentAssoc = departmentAssoc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueList() {
        return valueList;
    }

    public void setValueList(String valueList) {
        this.valueList = valueList;
    }

    public String getPointOfTimes() {
        return pointOfTimes;
    }

    public void setPointOfTimes(String pointOfTimes) {
        this.pointOfTimes = pointOfTimes;
    }

    public Boolean getChanges() {
        return changes;
    }

    public void setChanges(Boolean changes) {
        this.changes = changes;
    }
}
