/*
 * Search row for a module switch, adding the business type, semester and account switch view
 * models to the base switch fields.
 */
package com.mirario.eams.system.moduleswitch.app.viewmodel;

import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;
import com.mirario.eams.system.calendar.app.viewmodel.SemesterVm;

import java.util.ArrayList;
import java.util.List;

public class ModuleSwitchSearchVm extends ModuleSwitchVm {

	private static final long serialVersionUID = -1610750832725739656L;

	protected BizTypeVm bizType;

	protected SemesterVm semester;

	/**
	 * Starts as an empty list, so callers can add to it without a null check unless the setter
	 * replaces it with null.
	 */
	protected List<ModuleAccountSwitchVm> accountSwitchList = new ArrayList<>();

	public BizTypeVm getBizType() {
		return bizType;
	}

	public void setBizType(BizTypeVm bizType) {
		this.bizType = bizType;
	}

	public SemesterVm getSemester() {
		return semester;
	}

	public void setSemester(SemesterVm semester) {
		this.semester = semester;
	}

	public List<ModuleAccountSwitchVm> getAccountSwitchList() {
		return accountSwitchList;
	}

	/**
	 * Replaces the list reference itself, so later changes made through the caller's list show up
	 * here.
	 */
	public void setAccountSwitchList(List<ModuleAccountSwitchVm> accountSwitchList) {
		this.accountSwitchList = accountSwitchList;
	}
}
