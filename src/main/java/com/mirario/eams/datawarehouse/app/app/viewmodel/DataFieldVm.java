/*
 * Plain view of a data dictionary field carrying names, type, size, display and report settings
 * and a remark. The fields are protected so the search and detail views inherit them, and each is
 * a wrapper or String, so an unset value stays null.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

/**
 * 数据管理-字段字典-数据字典字段-简单Dto
 */
public class DataFieldVm extends RootDto {

	//业务字段名称
	protected String businessFieldName;
	//物理字段名称
	protected String physicsFieldName;
	//字段状态
	protected Boolean require;
	//顺序
	protected Long orderNo;
	//字符类型
	protected String dataType;
	//字符大小
	protected Long dataSize;
	//字符位数
	protected String displayMode;
	//是否允许报表时忽略显示
	protected Boolean isReport;
	//是否隐藏
	protected Boolean isHide;
	//字段类型
	protected String fieldType;
	//显示宽度
	protected Long displayWidth;
	//数据格式化
	protected String format;
	//备注
	protected String remark;
	
	public String getBusinessFieldName() {
		return businessFieldName;
	}

	public void setBusinessFieldName(String businessFieldName) {
		this.businessFieldName = businessFieldName;
	}

	public String getPhysicsFieldName() {
		return physicsFieldName;
	}

	public void setPhysicsFieldName(String physicsFieldName) {
		this.physicsFieldName = physicsFieldName;
	}

	/**
	 * Returns a Boolean that is null when unset; unboxing it in an if throws NullPointerException,
	 * so compare with Boolean.TRUE.equals.
	 */
	public Boolean getRequire() {
		return require;
	}

	public void setRequire(Boolean require) {
		this.require = require;
	}

	/**
	 * Order key for fields; it is null when unset, so a comparator over it needs a rule for null.
	 */
	public Long getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Long getDataSize() {
		return dataSize;
	}

	public void setDataSize(Long dataSize) {
		this.dataSize = dataSize;
	}

	public String getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(String displayMode) {
		this.displayMode = displayMode;
	}

	/**
	 * Named with the is prefix inside get, so bean tools see the property as isReport, matching
	 * the setter.
	 */
	public Boolean getIsReport() {
		return isReport;
	}

	public void setIsReport(Boolean isReport) {
		this.isReport = isReport;
	}

	public Boolean getIsHide() {
		return isHide;
	}

	public void setIsHide(Boolean isHide) {
		this.isHide = isHide;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	/**
	 * A Long, like orderNo and dataSize; null means no width was given.
	 */
	public Long getDisplayWidth() {
		return displayWidth;
	}

	public void setDisplayWidth(Long displayWidth) {
		this.displayWidth = displayWidth;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
