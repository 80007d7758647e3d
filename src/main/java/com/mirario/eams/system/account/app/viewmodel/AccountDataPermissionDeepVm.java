/*
 * Holds one data permission of an account for display: its business type, the owning account's
 * deep view, the department permission and the departments it resolves to.
 * AccountDataPermissionDeepVmFactoryImpl maps the fields it can copy, then sets the account,
 * business type and departments itself.
 */
package com.mirario.eams.system.account.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;
import com.mirario.eams.system.department.domain.model.Department;

import java.util.ArrayList;
import java.util.List;

public class AccountDataPermissionDeepVm extends RootDto {

    private BizTypeVm bizType;

    private AccountDeepVm accountDeepVm;

    private String forMenu;

    /**
     * Starts empty, so the getter returns an empty list rather than null until the factory calls
     * setDepartments.
     */
    private List<Department> departments = new ArrayList<Department>();

    /**
     * The factory reads its items to look up the departments, so it must be present before
     * departments are resolved.
     */
    private DepartmentPermission departmentPermission;


    public BizTypeVm getBizType() {
        return bizType;
    }

    public void setBizType(BizTypeVm bizType) {
        this.bizType = bizType;
    }

    public AccountDeepVm getAccountDeepVm() {
        return accountDeepVm;
    }

    public void setAccountDeepVm(AccountDeepVm accountDeepVm) {
        this.accountDeepVm = accountDeepVm;
    }

    public String getForMenu() {
        return forMenu;
    }

    public void setForMenu(String forMenu) {
        this.forMenu = forMenu;
    }

    public DepartmentPermission getDepartmentPermission() {
        return departmentPermission;
    }

    public void setDepartmentPermission(DepartmentPermission departmentPermission) {
        this.departmentPermission = departmentPermission;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }
}
