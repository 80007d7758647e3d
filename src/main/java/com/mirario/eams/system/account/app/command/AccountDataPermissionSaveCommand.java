/*
 * Carries one account's data-permission entry for one business type, as an element of the list
 * given to executeUpdatePerms. The account and business type are marked @NotNull, while forMenu
 * and departmentPermission have no constraint and may stay null.
 */
package com.mirario.eams.system.account.app.command;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import javax.validation.constraints.NotNull;

public class AccountDataPermissionSaveCommand {
    @NotNull
    private AccountAssoc accountAssoc;
    @NotNull
    private BizTypeAssoc bizTypeAssoc;
    
    /**
     * This is free-form text with no validation, and nothing in this class reads or checks it.
     */
    private String forMenu;

	private DepartmentPermission departmentPermission;
	
    
    public AccountAssoc getAccountAssoc() {
		return accountAssoc;
	}
	public void setAccountAssoc(AccountAssoc accountAssoc) {
		this.accountAssoc = accountAssoc;
	}
	public BizTypeAssoc getBizTypeAssoc() {
		return bizTypeAssoc;
	}
	public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
		this.bizTypeAssoc = bizTypeAssoc;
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
	 
	
    
}
