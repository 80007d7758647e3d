/*
 * Defines the contract for one data record that belongs to a basic information project and a
 * department, carrying a text value, a value list, time points and a changes flag. As a
 * persistable root entity it is implemented by BasicInformationDataModel and stored through
 * BasicInformationDataRepository.
 */
package com.mirario.eams.basicinformationdata.domain.model;

import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

/**
 * 基本信息项目_数据 属性类
 * model base class.
 * This class is operresponsibleress for following rules:
 * 1. Declare related Objects;
 * 2. Property getters/setters;
 * 3. Business rules/view/query supporting methods;
 */

public interface BasicInformationData extends PersistableEntity, RootEntity<BasicInformationData>{

	public BasicInformationProjectAssoc getBasicInformationProjectAssoc();

	public void setBasicInformationProjectAssoc(BasicInformationProjectAssoc basicInformationProjectAssoc);

	public DepartmentAssoc getDepartmentAssoc() ;

	public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) ;

	public String getValue() ;

	public void setValue(String value) ;

	public String getValueList() ;

	public void setValueList(String valueList) ;

	public String getPointOfTimes() ;

	public void setPointOfTimes(String pointOfTimes) ;

	/**
	 * Returns a wrapper Boolean, but the model backs it with a primitive flag, so it reads false
	 * until set.
	 */
	public Boolean isChanges() ;

	public void setChanges(Boolean changes) ;
}
