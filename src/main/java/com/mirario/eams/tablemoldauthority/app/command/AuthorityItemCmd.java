/*
 * Carries one authority item as a command: an optional id, three lists of association references
 * (two of departments, one of roles), and two Boolean options. It is nested inside each of the
 * three target-specific authority commands.
 */
package com.mirario.eams.tablemoldauthority.app.command;

import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters and setters store and return the same list references, with no copying, so changes made
 * through a getter's list are seen by the command itself.
 */
public class AuthorityItemCmd {
	private java.lang.Long id;
    /**
     * Each list starts empty rather than null, so a fresh command yields an empty list until a
     * setter replaces it, possibly with null.
     */
    protected List<DepartmentAssoc> departmentIds = new ArrayList<DepartmentAssoc>();
    protected List<DepartmentAssoc> infoDepartmentIds = new ArrayList<DepartmentAssoc>();
    protected List<RoleAssoc> roleIds = new ArrayList<RoleAssoc>();
    /**
     * Boxed Booleans start null, giving three states: true, false and unset.
     */
    protected Boolean isFilter;
    protected Boolean isPrior;
    
	public java.lang.Long getId() {
		return id;
	}
	public void setId(java.lang.Long id) {
		this.id = id;
	}
	public List<DepartmentAssoc> getDepartmentIds() {
		return departmentIds;
	}
	public void setDepartmentIds(List<DepartmentAssoc> departmentIds) {
		this.departmentIds = departmentIds;
	}
	public List<DepartmentAssoc> getInfoDepartmentIds() {
		return infoDepartmentIds;
	}
	public void setInfoDepartmentIds(List<DepartmentAssoc> infoDepartmentIds) {
		this.infoDepartmentIds = infoDepartmentIds;
	}
	public List<RoleAssoc> getRoleIds() {
		return roleIds;
	}
	public void setRoleIds(List<RoleAssoc> roleIds) {
		this.roleIds = roleIds;
	}
	/**
	 * The getter drops the "is" prefix, so bean introspection sees this property as "filter", not
	 * "isFilter".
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
	
	
}
