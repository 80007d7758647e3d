/*
 * Holds the flat set of notice values handed to a client: nine strings and two numbers, matching
 * the fields of NoticeSaveCmd, with plain accessors and no logic. It extends RootDto and is the
 * base of NoticeSearchVm and NoticeInfoVm. Those two add nothing, so a field added here appears in
 * all three.
 */
package com.mirario.eams.system.notice.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class NoticeVm extends RootDto {

	protected String norm;
	protected String normSuperior;
	protected String applicationType;
	protected String tasksAssigned;
	protected String startEndTime;
	protected String originalCollector;
	protected String firstTrial;
	protected String applicationReason;
	protected String applicationTime;
	/**
	 * This is a primitive long, so an instance whose value was never set reports 0 rather than
	 * null. A stored 0 cannot be told apart from an unset value.
	 */
	protected long normStatus;
	/**
	 * Also primitive, with the same default of 0. Passing a null Long to setNormRole fails during
	 * unboxing with a NullPointerException.
	 */
	protected long normRole;
	
	public String getNorm() {
		return norm;
	}
	public void setNorm(String norm) {
		this.norm = norm;
	}
	public String getNormSuperior() {
		return normSuperior;
	}
	public void setNormSuperior(String normSuperior) {
		this.normSuperior = normSuperior;
	}
	public String getApplicationType() {
		return applicationType;
	}
	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}
	public String getTasksAssigned() {
		return tasksAssigned;
	}
	public void setTasksAssigned(String tasksAssigned) {
		this.tasksAssigned = tasksAssigned;
	}
	public String getStartEndTime() {
		return startEndTime;
	}
	public void setStartEndTime(String startEndTime) {
		this.startEndTime = startEndTime;
	}
	public String getOriginalCollector() {
		return originalCollector;
	}
	public void setOriginalCollector(String originalCollector) {
		this.originalCollector = originalCollector;
	}
	public String getFirstTrial() {
		return firstTrial;
	}
	public void setFirstTrial(String firstTrial) {
		this.firstTrial = firstTrial;
	}
	public String getApplicationReason() {
		return applicationReason;
	}
	public void setApplicationReason(String applicationReason) {
		this.applicationReason = applicationReason;
	}
	public String getApplicationTime() {
		return applicationTime;
	}
	public void setApplicationTime(String applicationTime) {
		this.applicationTime = applicationTime;
	}
	public long getNormStatus() {
		return normStatus;
	}
	public void setNormStatus(long normStatus) {
		this.normStatus = normStatus;
	}
	public long getNormRole() {
		return normRole;
	}
	public void setNormRole(long normRole) {
		this.normRole = normRole;
	}

	
}
