/*
 * Plain view of a warehouse table: business and physical names, a statistical time type, a blank
 * flag, a remark and a Boolean table type. The fields are protected so the search and detail views
 * inherit them.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel;

import com.mirario.eams.datawarehouse.domain.domain.model.StatisticalTimeType;
import com.mirario.eams.infras.dto.RootDto;

/**
 * 数据管理-数据仓库-数据仓库表-简单Dto
 */
public class DatawarehouseVm extends RootDto {

	//业务表名
	protected String businessTableName;
	//物理表名
	protected String physicsTableName;
	//统计时间
	protected StatisticalTimeType statisticalTime;
	//允许留空
	protected Boolean blank;
	//备注
	protected String remark;
	//表类型
	protected Boolean formType;
	
	public String getBusinessTableName() {
		return businessTableName;
	}

	public void setBusinessTableName(String businessTableName) {
		this.businessTableName = businessTableName;
	}

	public String getPhysicsTableName() {
		return physicsTableName;
	}

	public void setPhysicsTableName(String physicsTableName) {
		this.physicsTableName = physicsTableName;
	}

	public StatisticalTimeType getStatisticalTime() {
		return statisticalTime;
	}

	public void setStatisticalTime(StatisticalTimeType statisticalTime) {
		this.statisticalTime = statisticalTime;
	}

	/**
	 * Null when unset, so test with Boolean.TRUE.equals before unboxing.
	 */
	public Boolean getBlank() {
		return blank;
	}

	public void setBlank(Boolean blank) {
		this.blank = blank;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * A Boolean here, separate from the TableType object in the search view, so it can hold only
	 * true, false or null.
	 */
	public Boolean getFormType() {
		return formType;
	}

	public void setFormType(Boolean formType) {
		this.formType = formType;
	}
	
	
}
