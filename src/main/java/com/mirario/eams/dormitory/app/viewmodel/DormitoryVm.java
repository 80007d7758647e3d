/*
 * Flat view model of one dormitory row: academic year, batch, department, counts and a remark. It
 * has plain getters and setters with no checks, so any field may stay null. Fields are protected
 * so the search and info subclasses share them.
 */
package com.mirario.eams.dormitory.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class DormitoryVm extends RootDto {
	/**
	 * Row number for display; nothing in this class assigns it.
	 */
	protected Long orders;//序号
	protected String years;//学年
	protected String batch;//批次
	/**
	 * Numeric type code, stored as given.
	 */
	protected Long types;
	protected String departmentCode;//学院代码
	protected String departmentName;//学院
	/**
	 * Counts are boxed Long, so an absent value stays null rather than defaulting to zero.
	 */
	protected Long totalNum;
	protected Long rewardNum;
	protected Long rewardTimes;
	protected Long brokenRulesMun;//违规人数
	protected String ext;//备注

	public Long getOrders() {
		return orders;
	}

	public void setOrders(Long orders) {
		this.orders = orders;
	}

	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public Long getTypes() {
		return types;
	}

	public void setTypes(Long types) {
		this.types = types;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public Long getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Long totalNum) {
		this.totalNum = totalNum;
	}

	public Long getRewardNum() {
		return rewardNum;
	}

	public void setRewardNum(Long rewardNum) {
		this.rewardNum = rewardNum;
	}

	public Long getRewardTimes() {
		return rewardTimes;
	}

	public void setRewardTimes(Long rewardTimes) {
		this.rewardTimes = rewardTimes;
	}

	public Long getBrokenRulesMun() {
		return brokenRulesMun;
	}

	public void setBrokenRulesMun(Long brokenRulesMun) {
		this.brokenRulesMun = brokenRulesMun;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

}
