/*
 * Carries filter criteria for AuthorityItem queries as a plain bean on top of QueryCommand. Each
 * of the three id filters comes as an exact string and a separate Like string, and there are two
 * nullable Boolean flags. The class only stores what it is given, and whatever reads the command
 * decides how each value is matched.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class AuthorityItemQueryCmd extends QueryCommand {

    /**
     * Ids are held in one String, not a list; any splitting or matching of it is left to the query
     * that reads the field.
     */
    protected String departmentIds;
    protected String departmentIdsLike;

    protected String infoDepartmentIds;
    protected String infoDepartmentIdsLike;

    protected String roleIds;
    protected String roleIdsLike;

    /**
     * Boolean wrappers, so null can mean an unset flag, distinct from false; unboxing a null into
     * a boolean would throw NullPointerException.
     */
    protected Boolean isFilter;
    protected Boolean isPrior;

    public String getDepartmentIds() {
        return this.departmentIds;
    }

    public void setDepartmentIds(String departmentIds) {
        this.departmentIds = departmentIds;
    }

    public String getDepartmentIdsLike() {
        return this.departmentIdsLike;
    }

    public void setDepartmentIdsLike(String departmentIdsLike) {
        this.departmentIdsLike = departmentIdsLike;
    }

    public String getInfoDepartmentIds() {
        return this.infoDepartmentIds;
    }

    public void setInfoDepartmentIds(String infoDepartmentIds) {
        this.infoDepartmentIds = infoDepartmentIds;
    }

    public String getInfoDepartmentIdsLike() {
        return this.infoDepartmentIdsLike;
    }

    public void setInfoDepartmentIdsLike(String infoDepartmentIdsLike) {
        this.infoDepartmentIdsLike = infoDepartmentIdsLike;
    }

    public String getRoleIds() {
        return this.roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getRoleIdsLike() {
        return this.roleIdsLike;
    }

    public void setRoleIdsLike(String roleIdsLike) {
        this.roleIdsLike = roleIdsLike;
    }

    public Boolean getIsFilter() {
        return this.isFilter;
    }

    public void setIsFilter(Boolean isFilter) {
        this.isFilter = isFilter;
    }

    public Boolean getIsPrior() {
        return this.isPrior;
    }

    public void setIsPrior(Boolean isPrior) {
        this.isPrior = isPrior;
    }
}
