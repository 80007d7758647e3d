/*
 * Carries the fields of one original log record as a mutable command bean. Only operatePerson and
 * operateTable carry @NotNull, so a Bean Validation check of this object rejects it when either is
 * null; the other three fields may stay unset.
 */
package com.mirario.eams.system.originallogmodel.app.command;

import javax.validation.constraints.NotNull;

import org.joda.time.LocalTime;

/**
 * 原始日志表  
 *
 */
public class OriginalLogsSaveCmd {

	@NotNull
	protected String operatePerson;

	/**
	 * Joda LocalTime holds only a time of day, with no date or time zone.
	 */
	protected LocalTime operateTime;

	protected Long operateType;

	@NotNull
	protected String operateTable;

	protected String operateContent;

	
	public String getOperatePerson() {
		return operatePerson;
	}
	public void setOperatePerson(String operatePerson){
		this.operatePerson = operatePerson;
	}
		
	public LocalTime getOperateTime() {
		return operateTime;
	}
	public void setOperateTime(LocalTime operateTime){
		this.operateTime = operateTime;
	}
		
	public Long getOperateType() {
		return operateType;
	}
	public void setOperateType(Long operateType){
		this.operateType = operateType;
	}
		
	public String getOperateTable() {
		return operateTable;
	}
	public void setOperateTable(String operateTable){
		this.operateTable = operateTable;
	}
		
	public String getOperateContent() {
		return operateContent;
	}
	public void setOperateContent(String operateContent){
		this.operateContent = operateContent;
	}

}
