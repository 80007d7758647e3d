package com.mirario.eams.system.calendar.app.viewmodel;

import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;
import com.mirario.eams.system.calendar.domain.model.Semester;

import java.util.HashSet;
import java.util.Set;

/**
 *
 *  学期周历视图模型
 *
 */
public class CalendarDeepVm extends CalendarVm{

	/**
	 * A fixed serialization version; change it when the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 3491820018901817639L;

	/**
	 *  业务类型
	 */
	private Set<BizTypeVm> bizTypes = new HashSet<BizTypeVm>();

	/**
	 *  学期
	 */
	private Set<Semester> semesters = new HashSet<Semester>();


	/**
	 * @return the bizTypes
	 */
	public Set<BizTypeVm> getBizTypes() {
		return bizTypes;
	}

	/**
	 * @param bizTypes the bizTypes to set
	 */
	public void setBizTypes(Set<BizTypeVm> bizTypes) {
		// Stores the given set itself, not a copy, and accepts null.
		this.bizTypes = bizTypes;
	}

	/**
	 * @return the semesters
	 */
	public Set<Semester> getSemesters() {
		return semesters;
	}

	/**
	 * @param semesters the semesters to set
	 */
	public void setSemesters(Set<Semester> semesters) {
		// Keeps the caller's set reference, so later changes to it show through here.
		this.semesters = semesters;
	}


}
