/*
 * Implements a basic information data record as a mutable bean, with save and delete operations
 * that hand the record to BasicInformationDataRepository. The repository field is not serialized
 * and must be injected, which BasicInformationDataRepositoryImpl.newModel does. A model built with
 * plain new has no repository, so its saveOrUpdate or delete fails with a NullPointerException.
 * Project and department are held as id associations.
 */
package com.mirario.eams.basicinformationdata.domain.model;

import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataRepository;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

/**
 * 基本信息项目_数据 业务实现类
 * Business Model class.
 * This class is operresponsibleress for following rules:
 * 1. Associations with other domain objects;
 * 2. Collection of direct Dependencies;
 * 3. Business logic;
 * 4. Spring @configurable&@autowired bean wiring features supports;
 */

public class BasicInformationDataModel extends RootModel implements BasicInformationData {
		
	protected BasicInformationProjectAssoc basicInformationProjectAssoc;
	
	/**
	 * New records start with the value "0" rather than null.
	 */
	protected String value = "0";
	
	protected String valueList;
	
	private DepartmentAssoc departmentAssoc;
	
	protected String pointOfTimes;

    /**
     * Primitive flag, false by default; the wrapper-typed accessors box and unbox it.
     */
    protected boolean changes = false;
    
	protected transient BasicInformationDataRepository basicInformationDataRepository;

	public void saveOrUpdate() {
		basicInformationDataRepository.insertOrUpdate(this);
	}
	
	public void delete() {
		// The persisted check runs first, so the repository delete is reached only when that check
		// returns normally.
		assertPersisted();
		basicInformationDataRepository.delete(this);
	}


	public BasicInformationProjectAssoc getBasicInformationProjectAssoc() {
		return basicInformationProjectAssoc;
	}

	public void setBasicInformationProjectAssoc(BasicInformationProjectAssoc basicInformationProjectAssoc) {
		this.basicInformationProjectAssoc = basicInformationProjectAssoc;
	}
	
	public DepartmentAssoc getDepartmentAssoc() {
		return departmentAssoc;
	}

	public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
		this.departmentAssoc = departmentAssoc;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueList() {
		return valueList;
	}

	public void setValueList(String valueList) {
		this.valueList = valueList;
	}
	
	public String getPointOfTimes() {
		return pointOfTimes;
	}

	public void setPointOfTimes(String pointOfTimes) {
		this.pointOfTimes = pointOfTimes;
	}

	public Boolean isChanges() {
		return changes;
	}

	/**
	 * Unboxing a null argument throws NullPointerException, so callers must pass true or false.
	 */
	public void setChanges(Boolean changes) {
		this.changes = changes;
	}
	public void setBasicInformationDataRepository(BasicInformationDataRepository basicInformationDataRepository) {
		this.basicInformationDataRepository = basicInformationDataRepository;
	}

}
