/*
 * Carries filter values for querying report records and extends QueryCommand. orders comes as an
 * exact value plus not-less-than and not-greater-than bounds, and each string column comes as an
 * exact value plus a Like pattern variant. All fields start null, and the setters store values
 * without checking them.
 */
package com.mirario.eams.proposalrecord.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

/** 上报情况表 查询条件 */
public class ProposalRecordQueryCmd extends QueryCommand{

	/** 编号 */
	protected Long orders;
	/** 编号不小于 */
	protected Long ordersGte;
	/** 编号不大于 */
	protected Long ordersLte;
	/** 年度 */
	protected String years;
	/** 年度=模糊 */
	protected String yearsLike;
	/** 年度期数 */
	protected String yearsMonth;
	/** 年度期数=模糊 */
	protected String yearsMonthLike;
	/** 基准模板名 */
	protected String attachmentName;
	/** 基准模板名=模糊 */
	protected String attachmentNameLike;

	
	/**
	 * Boxed Long, so null means the filter is unset and stays distinct from 0. ordersGte and
	 * ordersLte may be set together to form a range.
	 */
	public Long getOrders() {
		return orders;
	}
	public void setOrders(Long orders) {
		this.orders = orders;
	}
	public Long getOrdersGte() {
		return ordersGte;
	}
	public void setOrdersGte(Long ordersGte) {
		this.ordersGte = ordersGte;
	}
	public Long getOrdersLte() {
		return ordersLte;
	}
	public void setOrdersLte(Long ordersLte) {
		this.ordersLte = ordersLte;
	}
	/**
	 * The exact and Like forms are separate fields, so both can be set at once. Nothing in this
	 * class picks one over the other.
	 */
	public String getYears() {
		return years;
	}
	public void setYears(String years) {
		this.years = years;
	}
	public String getYearsLike() {
		return yearsLike;
	}
	public void setYearsLike(String yearsLike) {
		this.yearsLike = yearsLike;
	}
	public String getYearsMonth() {
		return yearsMonth;
	}
	public void setYearsMonth(String yearsMonth) {
		this.yearsMonth = yearsMonth;
	}
	public String getYearsMonthLike() {
		return yearsMonthLike;
	}
	public void setYearsMonthLike(String yearsMonthLike) {
		this.yearsMonthLike = yearsMonthLike;
	}
	public String getAttachmentName() {
		return attachmentName;
	}
	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}
	public String getAttachmentNameLike() {
		return attachmentNameLike;
	}
	public void setAttachmentNameLike(String attachmentNameLike) {
		this.attachmentNameLike = attachmentNameLike;
	}
	
	
}
