/*
 * Adds two things to the announcement view model: a nested role view model, which the search
 * factory fills from each announcement's role association, and a string form of the creation time
 * held apart from the Date.
 */
package com.mirario.eams.system.announcement.app.viewmodel;

import com.mirario.eams.system.role.app.viewmodel.RoleVm;

@SuppressWarnings("serial")
public class AnnouncementSearchVm extends AnnouncementVm {
	/** 公告接收对象 */
    private RoleVm role;
    /** 创建时间： */
    private String creatTimeToString;
	

	public RoleVm getRole() {
		return role;
	}

	public void setRole(RoleVm role) {
		this.role = role;
	}
	
	public String getCreatTimeToString() {
		return creatTimeToString;
	}
	public void setCreatTimeToString(String creatTimeToString) {
		this.creatTimeToString = creatTimeToString;
	}
}
