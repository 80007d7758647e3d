/*
 * Holds the inputs for saving one data field of a warehouse table. These are its business and
 * physical names, type, size, display settings and format, plus links to its own field, its owning
 * table, an evaluation level and a related table. Each property is a protected field with a plain
 * getter and setter, so subclasses can read the fields directly, and nothing is validated or
 * defaulted.
 */
package com.mirario.eams.datawarehouse.app.app.command;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevelAssoc;

public class DataFieldSaveCmd {
    protected String businessFieldName;
    protected String physicsFieldName;
    /**
     * The Boolean wrappers here (require, isReport, isHide) can be null as well as true or false.
     * Code that unboxes an unset one into a primitive boolean throws a NullPointerException.
     */
    protected Boolean require;
    /**
     * orderNo, dataSize and displayWidth are Long wrappers and are null until set, so arithmetic
     * on an unset one unboxes and fails the same way.
     */
    protected Long orderNo;
    protected String dataType;
    protected Long dataSize;
    protected String displayMode;
    protected Boolean isReport;
    protected Boolean isHide;
    protected String fieldType;
    protected Long displayWidth;
    protected DataFieldAssoc dataFieldAssoc;
    /**
     * datawarehouseAssoc and relateDatawarehouseAssoc share a type but are separate references, so
     * setting one does not set the other.
     */
    protected DatawarehouseAssoc datawarehouseAssoc;
    protected String format;
    protected EvaFieldLevelAssoc evaFieldLevelAssoc;
    protected DatawarehouseAssoc relateDatawarehouseAssoc;
    
    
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
	public Boolean getRequire() {
		return require;
	}
	public void setRequire(Boolean require) {
		this.require = require;
	}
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
	 * Because isReport is a Boolean wrapper, JavaBeans introspection recognises only this
	 * get-prefixed accessor. The resulting property is named isReport rather than report.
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
	public Long getDisplayWidth() {
		return displayWidth;
	}
	public void setDisplayWidth(Long displayWidth) {
		this.displayWidth = displayWidth;
	}
	public DataFieldAssoc getDataFieldAssoc() {
		return dataFieldAssoc;
	}
	public void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc) {
		this.dataFieldAssoc = dataFieldAssoc;
	}
	public DatawarehouseAssoc getDatawarehouseAssoc() {
		return datawarehouseAssoc;
	}
	public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
		this.datawarehouseAssoc = datawarehouseAssoc;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	
	public EvaFieldLevelAssoc getEvaFieldLevelAssoc() {
		return evaFieldLevelAssoc;
	}
	public void setEvaFieldLevelAssoc(EvaFieldLevelAssoc evaFieldLevelAssoc) {
		this.evaFieldLevelAssoc = evaFieldLevelAssoc;
	}
	public DatawarehouseAssoc getRelateDatawarehouseAssoc() {
		return relateDatawarehouseAssoc;
	}
	public void setRelateDatawarehouseAssoc(DatawarehouseAssoc relateDatawarehouseAssoc) {
		this.relateDatawarehouseAssoc = relateDatawarehouseAssoc;
	}
	
    
}
