/*
 * Holds the inputs for saving a warehouse table: business and physical names, a sequence name,
 * table type, mold, statistical time, remark, two flags and a list of associated tables. It is a
 * plain bean with getters and setters and no validation.
 */
package com.mirario.eams.datawarehouse.app.app.command;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.StatisticalTimeType;
import com.mirario.eams.system.basecodes.domain.model.TableTypeAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

import java.util.ArrayList;
import java.util.List;

public class DatawarehouseSaveCmd {
	protected String businessTableName;
	protected String seqName;
	protected String physicsTableName;
	protected TableTypeAssoc tableTypeAssoc;
	/**
	 * Starts as an empty ArrayList, so getDatawarehouseAssocs returns a usable list unless
	 * setDatawarehouseAssocs is given null.
	 */
	protected List<DatawarehouseAssoc> datawarehouseAssocs = new ArrayList<>();
	protected StatisticalTimeType statisticalTime ;
	protected TableMoldAssoc tableMoldAssoc;
	/**
	 * blank and formType are primitive booleans, so an unset value reads as false. Their
	 * is-prefixed getters make the bean properties blank and formType.
	 */
	protected boolean blank;
	protected String remark;
	protected boolean formType;
	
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
	public TableTypeAssoc getTableTypeAssoc() {
		return tableTypeAssoc;
	}
	public void setTableTypeAssoc(TableTypeAssoc tableTypeAssoc) {
		this.tableTypeAssoc = tableTypeAssoc;
	}
	public List<DatawarehouseAssoc> getDatawarehouseAssocs() {
		return datawarehouseAssocs;
	}
	/**
	 * Replaces the list reference outright instead of copying entries, so later changes to the
	 * caller's list show up here.
	 */
	public void setDatawarehouseAssocs(List<DatawarehouseAssoc> datawarehouseAssocs) {
		this.datawarehouseAssocs = datawarehouseAssocs;
	}
	public StatisticalTimeType getStatisticalTime() {
		return statisticalTime;
	}
	public void setStatisticalTime(StatisticalTimeType statisticalTime) {
		this.statisticalTime = statisticalTime;
	}
	public TableMoldAssoc getTableMoldAssoc() {
		return tableMoldAssoc;
	}
	public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
		this.tableMoldAssoc = tableMoldAssoc;
	}

	public String getSeqName() {
		return seqName;
	}
	public void setSeqName(String seqName) {
		this.seqName = seqName;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public boolean isBlank() {
		return blank;
	}
	public void setBlank(boolean blank) {
		this.blank = blank;
	}
	public boolean isFormType() {
		return formType;
	}
	public void setFormType(boolean formType) {
		this.formType = formType;
	}

}
