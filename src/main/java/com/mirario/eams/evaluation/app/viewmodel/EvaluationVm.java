/*
 * Holds one evaluation row for a department: the department itself, its index weighting view
 * models, and a flag for whether every index in the chosen category has a weighting for it.
 * EvaluationAppImpl fills all three. The weighting list is null when no weighting matched the
 * department.
 */
package com.mirario.eams.evaluation.app.viewmodel;

import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingSearchVm;
import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;

import java.util.List;

public class EvaluationVm extends RootDto {
    private static final long serialVersionUID = 1332622757258082245L;
    private DepartmentDeepVm department;
    //是否添加了此单位所有的指标权重信息
    private Boolean setAll;
    //指标权重列表
    private List< IndexWeightingSearchVm > indexWeightings;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public DepartmentDeepVm getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentDeepVm department) {
        this.department = department;
    }

    /**
     * The value is a boxed Boolean, so it can be null on objects that EvaluationAppImpl did not
     * build. The setAll filter there calls equals on it.
     */
    public Boolean getSetAll() {
        return setAll;
    }

    public void setSetAll(Boolean setAll) {
        this.setAll = setAll;
    }

    public List< IndexWeightingSearchVm > getIndexWeightings() {
        return indexWeightings;
    }

    public void setIndexWeightings(List< IndexWeightingSearchVm > indexWeightings) {
        this.indexWeightings = indexWeightings;
    }
}
