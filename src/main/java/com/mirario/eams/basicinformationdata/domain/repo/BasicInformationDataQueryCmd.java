/*
 * Carries the optional criteria for querying basic information data. There is one field per record
 * property, plus Like variants for the text fields and a list of projects beside the single
 * project. Every criterion is a reference type, so a criterion that was never set is null.
 */
package com.mirario.eams.basicinformationdata.domain.repo;

import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

/**
 * 基本信息项目_数据 查询封装类
 */

public class BasicInformationDataQueryCmd extends QueryCommand {
		
	// simple criterias
	protected BasicInformationProjectAssoc basicInformationProjectAssoc;
    /**
     * Holds several projects at once, alongside the single basicInformationProjectAssoc criterion;
     * the two are set independently.
     */
    protected List<BasicInformationProjectAssoc> basicInformationProjectAssocs;
	protected String value;
	/**
	 * Kept as a separate field from value, so an exact value and a Like value can be set together;
	 * valueList and pointOfTimes follow the same pairing.
	 */
	protected String valueLike;
	protected DepartmentAssoc departmentAssoc;
	protected String valueList;
	protected String valueListLike;
	protected String pointOfTimes;
	protected String pointOfTimesLike;
	/**
	 * A wrapper Boolean, unlike the primitive flag in the model, so it can be null as well as true
	 * or false.
	 */
	protected Boolean changes;

	/**
	 * getters and setters fields
	 */
	public BasicInformationProjectAssoc getBasicInformationProjectAssoc() {
		return this.basicInformationProjectAssoc;
	}
	public void setBasicInformationProjectAssoc(BasicInformationProjectAssoc basicInformationProjectAssoc) {
		this.basicInformationProjectAssoc = basicInformationProjectAssoc;
	}
	public String getValue() {
		return this.value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getValueLike() {
		return this.valueLike;
	}
	public void setValueLike(String valueLike) {
		this.valueLike = valueLike;
	}
	public DepartmentAssoc getDepartmentAssoc() {
		return this.departmentAssoc;
	}
	public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
		this.departmentAssoc = departmentAssoc;
	}
	public String getValueList() {
		return this.valueList;
	}
	public void setValueList(String valueList) {
		this.valueList = valueList;
	}
	public String getValueListLike() {
		return this.valueListLike;
	}
	public void setValueListLike(String valueListLike) {
		this.valueListLike = valueListLike;
	}
	public String getPointOfTimes() {
		return this.pointOfTimes;
	}
	public void setPointOfTimes(String pointOfTimes) {
		this.pointOfTimes = pointOfTimes;
	}
	public String getPointOfTimesLike() {
		return this.pointOfTimesLike;
	}
	public void setPointOfTimesLike(String pointOfTimesLike) {
		this.pointOfTimesLike = pointOfTimesLike;
	}
	/**
	 * Named getChanges rather than isChanges, matching JavaBean naming for a Boolean wrapper
	 * property.
	 */
	public Boolean getChanges() {
		return this.changes;
	}
	public void setChanges(Boolean changes) {
		this.changes = changes;
	}

    public List<BasicInformationProjectAssoc> getBasicInformationProjectAssocs() {
        return basicInformationProjectAssocs;
    }

    public void setBasicInformationProjectAssocs(List<BasicInformationProjectAssoc> basicInformationProjectAssocs) {
        this.basicInformationProjectAssocs = basicInformationProjectAssocs;
    }
}
