/*
 * Holds the filter criteria for querying original log records as plain mutable properties on top
 * of the shared QueryCommand. Most text criteria come in pairs: an exact value and a Like variant.
 * The numeric operate type also has Gte and Lte bounds. The class only stores these values and
 * applies no checks, so any field left unset reads back as null.
 */
package com.mirario.eams.system.originallogmodel.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

import java.util.Date;

public class OriginalLogsQueryCmd extends QueryCommand {

	protected String operatePerson;
	
	/**
	 * Kept separate from operatePerson so a caller can set an exact match, a partial match, or
	 * both at once.
	 */
	protected String operatePersonLike;
	
	/**
	 * A single point in time, distinct from the beginDate and endDate range below.
	 */
	protected Date operateTime;
	
	/**
	 * The range bounds are held as strings rather than Date, so their format is not validated here
	 * and must match whatever the query expects.
	 */
	protected String beginDate;
	
	protected String endDate;
	
	protected Long operateType;
	
	/**
	 * Bound pair for operateType, set independently of the exact operateType value above.
	 */
	protected Long operateTypeGte;
	
	protected Long operateTypeLte;
	
	protected String operateTable;
	
	protected String operateTableLike;
	
	protected String operateContent;
	
	/**
	 * Like the other Like fields, this holds the raw text as given; no wildcard characters are
	 * added in this class.
	 */
	protected String operateContentLike;
	

	public String getOperatePerson() {
		return this.operatePerson;
	}

	public void setOperatePerson(String operatePerson) {
		this.operatePerson = operatePerson;
	}

	public String getOperatePersonLike() {
		return this.operatePersonLike;
	}

	public void setOperatePersonLike(String operatePersonLike) {
		this.operatePersonLike = operatePersonLike;
	}

	public Date getOperateTime() {
		return this.operateTime;
	}

	public void setOperateTime(Date operateTime) {
		this.operateTime = operateTime;
	}
	
	public String getBeginDate() {
		return this.beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}
	
	public String getEndDate() {
		return this.endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public Long getOperateType() {
		return this.operateType;
	}

	public void setOperateType(Long operateType) {
		this.operateType = operateType;
	}

	public Long getOperateTypeGte() {
		return this.operateTypeGte;
	}

	public void setOperateTypeGte(Long operateTypeGte) {
		this.operateTypeGte = operateTypeGte;
	}

	public Long getOperateTypeLte() {
		return this.operateTypeLte;
	}

	public void setOperateTypeLte(Long operateTypeLte) {
		this.operateTypeLte = operateTypeLte;
	}

	public String getOperateTable() {
		return this.operateTable;
	}

	public void setOperateTable(String operateTable) {
		this.operateTable = operateTable;
	}

	public String getOperateTableLike() {
		return this.operateTableLike;
	}

	public void setOperateTableLike(String operateTableLike) {
		this.operateTableLike = operateTableLike;
	}

	public String getOperateContent() {
		return this.operateContent;
	}

	public void setOperateContent(String operateContent) {
		this.operateContent = operateContent;
	}

	public String getOperateContentLike() {
		return this.operateContentLike;
	}

	public void setOperateContentLike(String operateContentLike) {
		this.operateContentLike = operateContentLike;
	}
}
