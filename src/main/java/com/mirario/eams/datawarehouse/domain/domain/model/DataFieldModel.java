/*
 * Holds one data field definition in mutable fields behind the DataField interface, and saves or
 * deletes itself through a DataFieldRepository. The repository is not created here; it must be
 * given through setDataFieldRepository before saveOrUpdate or delete is called, or those calls
 * throw NullPointerException. Because the repository field is transient, Java serialization skips
 * it and a deserialized copy needs it set again. The report and hide flags each have two getter
 * and setter pairs that read and write the same field.
 */
package com.mirario.eams.datawarehouse.domain.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevelAssoc;

public class DataFieldModel extends RootModel implements DataField{
	
	protected String businessFieldName;

	protected String physicsFieldName;

	/**
	 * Boxed Boolean, so besides true and false it may be null when never set; the same holds for
	 * isReport and isHide.
	 */
	protected Boolean require;

	protected Long orderNo;
	
	protected DataType dataType;
	
	protected Long dataSize;
	
	protected DisplayMode displayMode;
	
	protected Boolean isReport;
	
	protected Boolean isHide;
	
	protected FieldType fieldType;
	
	protected Long displayWidth;
	
	/**
	 * Refers to another DataField by id only; the referenced field is not loaded here.
	 */
	protected DataFieldAssoc dataFieldAssoc;
	
	/**
	 * The table this field belongs to, by id; relateDatawarehouseAssoc below is a separate, second
	 * table reference.
	 */
	protected DatawarehouseAssoc datawarehouseAssoc;

	/**
	 * Kept as free text, so nothing here limits it to the names in FormatType.
	 */
	protected String format;
	
	protected EvaFieldLevelAssoc evaFieldLevelAssoc;
	
	protected DatawarehouseAssoc relateDatawarehouseAssoc;

	protected String remark;

	/**
	 * Whether a row is inserted or updated is left to the repository; this method only hands
	 * itself over.
	 */
	public void saveOrUpdate() {
		dataFieldRepository.insertOrUpdate(this);
	}
	
	/**
	 * RootModel's assertPersisted check runs before the repository is reached, so a failing check
	 * stops the delete there.
	 */
	public void delete() {
		assertPersisted();
		dataFieldRepository.delete(this);
	}
	
	@Override
	public String getBusinessFieldName() {
		return businessFieldName;
	}


	
	@Override
	public DatawarehouseAssoc getRelateDatawarehouseAssoc() {
		return relateDatawarehouseAssoc;
	}

	@Override
	public void setRelateDatawarehouseAssoc(DatawarehouseAssoc relateDatawarehouseAssoc) {
		this.relateDatawarehouseAssoc = relateDatawarehouseAssoc;
	}

	@Override
	public void setBusinessFieldName(String businessFieldName) {
		this.businessFieldName = businessFieldName;
	}

	@Override
	public String getPhysicsFieldName() {
		return physicsFieldName;
	}

	@Override
	public void setPhysicsFieldName(String physicsFieldName) {
		this.physicsFieldName = physicsFieldName;
	}

	@Override
	public Boolean getRequire() {
		return require;
	}

	@Override
	public void setRequire(Boolean require) {
		this.require = require;
	}

	@Override
	public Long getOrderNo() {
		return orderNo;
	}

	@Override
	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}


	@Override
	public Long getDataSize() {
		return dataSize;
	}

	@Override
	public void setDataSize(Long dataSize) {
		this.dataSize = dataSize;
	}

	@Override
	public Boolean getIsReport() {
		return isReport;
	}

	@Override
	public void setIsReport(Boolean isReport) {
		this.isReport = isReport;
	}

	@Override
	public Boolean getIsHide() {
		return isHide;
	}



	@Override
	public void setIsHide(Boolean isHide) {
		this.isHide = isHide;
	}



	@Override
	public Long getDisplayWidth() {
		return displayWidth;
	}



	@Override
	public void setDisplayWidth(Long displayWidth) {
		this.displayWidth = displayWidth;
	}



	@Override
	public DataFieldAssoc getDataFieldAssoc() {
		return dataFieldAssoc;
	}



	@Override
	public void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc) {
		this.dataFieldAssoc = dataFieldAssoc;
	}



	@Override
	public DatawarehouseAssoc getDatawarehouseAssoc() {
		return datawarehouseAssoc;
	}


	@Override
	public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
		this.datawarehouseAssoc = datawarehouseAssoc;
	}

	@Override
	public EvaFieldLevelAssoc getEvaFieldLevelAssoc() {
		return evaFieldLevelAssoc;
	}

	@Override
	public void setEvaFieldLevelAssoc(EvaFieldLevelAssoc evaFieldLevelAssoc) {
		this.evaFieldLevelAssoc = evaFieldLevelAssoc;
	}
	/**
	 * Transient, so it is not part of the serialized state and must be set by whoever builds or
	 * restores the model.
	 */
	protected transient DataFieldRepository dataFieldRepository;

	public void setDataFieldRepository(DataFieldRepository dataFieldRepository) {
		this.dataFieldRepository = dataFieldRepository;
	}

	@Override
	public DataType getDataType() {
		return dataType;
	}



	@Override
	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}



	@Override
	public DisplayMode getDisplayMode() {
		return displayMode;
	}



	@Override
	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
	}



	
	/**
	 * Second accessor for isReport alongside getIsReport; a value set through setReport is
	 * returned by getIsReport and the reverse.
	 */
	public Boolean getReport() {
		return isReport;
	}
	
	
	public void setReport(Boolean report) {
		isReport = report;
	}
	
	
	/**
	 * Second accessor for isHide alongside getIsHide; both pairs share the one field.
	 */
	public Boolean getHide() {
		return isHide;
	}


	public void setHide(Boolean hide) {
		isHide = hide;
	}

	@Override
	public FieldType getFieldType() {
		return fieldType;
	}


	@Override
	public void setFieldType(FieldType fieldType) {
		this.fieldType = fieldType;
	}



	public String getFormat() {
		return format;
	}



	public void setFormat(String format) {
		this.format = format;
	}

	public DataFieldRepository getDataFieldRepository() {
		return dataFieldRepository;
	}


	@Override
	public String getRemark() {
		return remark;
	}


	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
