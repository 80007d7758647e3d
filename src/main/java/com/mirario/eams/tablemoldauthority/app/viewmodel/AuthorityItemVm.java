/*
 * View model for one authority item: department and role view models in three lists, plus two
 * Boolean options, built on RootDto. The empty subclasses AuthorityItemSearchVm and
 * AuthorityItemInfoVm reuse it unchanged.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.role.app.viewmodel.RoleDeepVm;

import java.util.ArrayList;
import java.util.List;

public class AuthorityItemVm extends RootDto {
	
    /**
     * Lists start empty, not null, so a view model that is never populated returns empty lists
     * from its getters.
     */
    protected List<DepartmentDeepVm> departmentIds = new ArrayList<DepartmentDeepVm>();
    protected List<DepartmentDeepVm> infoDepartmentIds = new ArrayList<DepartmentDeepVm>();
    protected List<RoleDeepVm> roleIds = new ArrayList<RoleDeepVm>();
    /**
     * Boxed Booleans that stay null until set.
     */
    protected Boolean isFilter;
    protected Boolean isPrior;
	public List<DepartmentDeepVm> getDepartmentIds() {
		return departmentIds;
	}
	public void setDepartmentIds(List<DepartmentDeepVm> departmentIds) {
		this.departmentIds = departmentIds;
	}
	public List<DepartmentDeepVm> getInfoDepartmentIds() {
		return infoDepartmentIds;
	}
	public void setInfoDepartmentIds(List<DepartmentDeepVm> infoDepartmentIds) {
		this.infoDepartmentIds = infoDepartmentIds;
	}
	public List<RoleDeepVm> getRoleIds() {
		return roleIds;
	}
	public void setRoleIds(List<RoleDeepVm> roleIds) {
		this.roleIds = roleIds;
	}
	/**
	 * Accessors without the "is" prefix expose the field as bean property "filter".
	 */
	public Boolean getFilter() {
		return isFilter;
	}
	public void setFilter(Boolean filter) {
		isFilter = filter;
	}
	public Boolean getPrior() {
		return isPrior;
	}
	public void setPrior(Boolean prior) {
		isPrior = prior;
	}
	/**
	 * A second accessor pair reads and writes the same field under the property name "isFilter".
	 * Either setter changes what both getters return.
	 */
	public Boolean getIsFilter() {
		return isFilter;
	}
	public void setIsFilter(Boolean isFilter) {
		this.isFilter = isFilter;
	}
	public Boolean getIsPrior() {
		return isPrior;
	}
	public void setIsPrior(Boolean isPrior) {
		this.isPrior = isPrior;
	}
    
}
