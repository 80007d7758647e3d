/*
 * Carries the same authority item data as AuthorityItemCmd, but with department and role
 * references held as single strings instead of lists of associations. It has no id field.
 */
package com.mirario.eams.tablemoldauthority.app.command;

public class AuthorityItemSaveCmd {
    protected String departmentIds;
    protected String infoDepartmentIds;
    protected String roleIds;
    protected Boolean isFilter;
    protected Boolean isPrior;
	public String getDepartmentIds() {
		return departmentIds;
	}
	public void setDepartmentIds(String departmentIds) {
		this.departmentIds = departmentIds;
	}
	public String getInfoDepartmentIds() {
		return infoDepartmentIds;
	}
	public void setInfoDepartmentIds(String infoDepartmentIds) {
		this.infoDepartmentIds = infoDepartmentIds;
	}
	public String getRoleIds() {
		return roleIds;
	}
	public void setRoleIds(String roleIds) {
		this.roleIds = roleIds;
	}
	/**
	 * Unlike AuthorityItemCmd, the accessors keep the "is" prefix, so the bean properties are
	 * "isFilter" and "isPrior".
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
