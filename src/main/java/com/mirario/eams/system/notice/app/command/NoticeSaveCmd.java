/*
 * Carries the values a client submits to save a notice: nine text fields and two numeric ones,
 * each with a plain getter and setter. Every field is marked @NotNull. Bean Validation checks that
 * only when a validator runs on the object, so an instance that was never validated may still hold
 * nulls.
 */
package com.mirario.eams.system.notice.app.command;

import javax.validation.constraints.NotNull;

public class NoticeSaveCmd {
	

    @NotNull
    protected String norm;
	
    @NotNull
    protected String normSuperior;
	
    @NotNull
    protected String applicationType;
	
    @NotNull
    protected String tasksAssigned;
	
    @NotNull
    protected String startEndTime;
	
    @NotNull
    protected String originalCollector;
	
    @NotNull
    protected String firstTrial;
	
    @NotNull
    protected String applicationReason;
	
    @NotNull
    protected String applicationTime;
	
    @NotNull
    protected Long normStatus;
	
    @NotNull
    protected Long normRole;
	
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
	/**
	 * Returns the boxed value as stored. If validation was skipped and nothing was set, a caller
	 * that unboxes it to long gets a NullPointerException.
	 */
	public Long getNormStatus() {
		return normStatus;
	}
	public void setNormStatus(Long normStatus) {
		this.normStatus = normStatus;
	}
	public Long getNormRole() {
		return normRole;
	}
	public void setNormRole(Long normRole) {
		this.normRole = normRole;
	}

	
}
