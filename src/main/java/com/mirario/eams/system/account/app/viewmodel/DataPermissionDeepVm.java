/*
 * View of one data permission for a business type: whether all departments are allowed, and the
 * department list, which the setter keeps sorted by department code.
 */
package com.mirario.eams.system.account.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.builder.CompareToBuilder;

public class DataPermissionDeepVm extends RootDto {

    private static final long serialVersionUID = 32768471903297176L;

    private BizTypeVm bizType;
    /**
     * Defaults to false until set.
     */
    private boolean departmentAllowAll;
    private List<DepartmentDeepVm> departments = new ArrayList<DepartmentDeepVm>();

    public BizTypeVm getBizType() {
        return bizType;
    }

    public void setBizType(BizTypeVm bizType) {
        this.bizType = bizType;
    }

    public boolean isDepartmentAllowAll() {
        return departmentAllowAll;
    }

    public void setDepartmentAllowAll(boolean departmentAllowAll) {
        this.departmentAllowAll = departmentAllowAll;
    }

    public List<DepartmentDeepVm> getDepartments() {
        return departments;
    }

    /**
     * Copies the given list before sorting, so the caller's list keeps its order; a null argument
     * throws NullPointerException from the ArrayList constructor. Codes are compared as strings,
     * so "B02", "A10", "A2" become "A10", "A2", "B02"; CompareToBuilder ranks a null code before
     * any non-null one.
     */
    public void setDepartments(List<DepartmentDeepVm> departments) {
        //增加一些业务顺序处理代码
        ArrayList<DepartmentDeepVm> departmentDeepVms = new ArrayList<>(departments);
        //字符串顺序排序一下
        Collections.sort(departmentDeepVms,new Comparator<DepartmentDeepVm>(){
            @Override
            public int compare(DepartmentDeepVm o1, DepartmentDeepVm o2) {
                return new CompareToBuilder()
                    .append(o1.getCode(),o2.getCode())
                    .toComparison();
            }
        });
        this.departments = departmentDeepVms;
    }

}
