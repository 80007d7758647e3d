/*
 * Stores one table definition in mutable fields behind the Datawarehouse interface and persists
 * itself through a DatawarehouseRepository set with setDatawarehouseRepository. Both saveOrUpdate
 * and delete call that repository, so it must be set first or they throw NullPointerException. The
 * field is transient, so Java serialization leaves it out. delete also runs RootModel's
 * assertPersisted check before the repository is called.
 */
package com.mirario.eams.datawarehouse.domain.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.basecodes.domain.model.TableTypeAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

import java.util.ArrayList;
import java.util.List;

public class DatawarehouseModel  extends RootModel implements Datawarehouse {
	
	protected String businessTableName;

	protected String physicsTableName;

	protected TableTypeAssoc tableTypeAssoc;
	
	/**
	 * Starts as an empty ArrayList, so the getter returns a non-null list until the setter
	 * replaces it, possibly with null.
	 */
	protected List<DatawarehouseAssoc> datawarehouseAssocs = new ArrayList<DatawarehouseAssoc>();
	
	protected StatisticalTimeType statisticalTime;

	protected TableMoldAssoc tableMoldAssoc;
	
	protected Boolean blank;

	protected String remark;

	protected Boolean formType;

	
	
	public void saveOrUpdate() {
		// Insert or update is decided by the repository, not here.
		datawarehouseRepository.insertOrUpdate(this);
	}
	
	public void delete() {
		assertPersisted();
		datawarehouseRepository.delete(this);
	}
	
	@Override
	public String getBusinessTableName() {
		return businessTableName;
	}

	@Override
	public void setBusinessTableName(String businessTableName) {
		this.businessTableName = businessTableName;
	}

	@Override
	public String getPhysicsTableName() {
		return physicsTableName;
	}

	@Override
	public void setPhysicsTableName(String physicsTableName) {
		this.physicsTableName = physicsTableName;
	}

	@Override
	public TableTypeAssoc getTableTypeAssoc() {
		return tableTypeAssoc;
	}

	@Override
	public void setTableTypeAssoc(TableTypeAssoc tableTypeAssoc) {
		this.tableTypeAssoc = tableTypeAssoc;
	}

	

	@Override
	public List<DatawarehouseAssoc> getDatawarehouseAssocs() {
		// Returns the held list itself, so adding to it through the getter changes this model
		// directly.
		return datawarehouseAssocs;
	}

	@Override
	public void setDatawarehouseAssocs(List<DatawarehouseAssoc> datawarehouseAssocs) {
		// Stores the caller's list as is, with no copy; later changes to that list show up here.
		this.datawarehouseAssocs = datawarehouseAssocs;
	}

	/**
	 * Transient, so a deserialized model must have its repository set again before saving or
	 * deleting.
	 */
	protected transient DatawarehouseRepository datawarehouseRepository;

	public DatawarehouseRepository getDatawarehouseRepository() {
		return datawarehouseRepository;
	}

	@Override
	public StatisticalTimeType getStatisticalTime() {
		return statisticalTime;
	}

	@Override
	public void setStatisticalTime(StatisticalTimeType statisticalTime) {
		this.statisticalTime = statisticalTime;
	}

	@Override
	public TableMoldAssoc getTableMoldAssoc() {
		return tableMoldAssoc;
	}

	@Override
	public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
		this.tableMoldAssoc = tableMoldAssoc;
	}

	public void setDatawarehouseRepository(DatawarehouseRepository datawarehouseRepository) {
		this.datawarehouseRepository = datawarehouseRepository;
	}
	
	public Boolean getBlank() {
		return blank;
	}
	
	public void setBlank(Boolean blank) {
		this.blank = blank;
	}

	@Override
	public String getRemark() {
		return remark;
	}

	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public Boolean getFormType() {
		return formType;
	}

	@Override
	public void setFormType(Boolean formType) {
		this.formType = formType;
	}
}
