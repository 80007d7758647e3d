/*
 * Filter criteria for IndexWeighting queries: equality fields for index, index category,
 * department and the weight strings, like patterns for the weight strings, inclusive bounds for
 * create and update dates, and id arrays for in-list matching on indexes and departments. Every
 * field is nullable and only carried here; which of them narrow a query, and how, is settled by
 * the mapping that consumes the command, not by this class. Getters and setters store and return
 * values as given, arrays included, with no copying or validation.
 */
package com.mirario.eams.indexweighting.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import org.joda.time.LocalDate;

/**
 * 指标权重设置QueryCmd类
 */
public class IndexWeightingQueryCmd extends QueryCommand {
	
    /** 指标 equals */
    protected IndexsAssoc indexAssoc;
    /** 指标所属类型 equals */
    protected IndexCategoryAssoc indexCategoryAssoc;

	/** 院系名称 equals */
    protected DepartmentAssoc departmentAssoc;
    /** 院系名称 equals */
    protected String department;
    /** 院系名称 in */
    protected Long[] departmentAssocList;
	/** 系统默认值 equals */
    protected String weighting;
	/** 系统默认值 like */
    protected String weightingLike;
    /** 指标 in */
    protected Long[] indexsAssocList;

	/** 权重特殊值 equals */
    protected String specialValue;
	/** 权重特殊值 like */
    protected String specialValueLike;

	/** 更新日期 equals */
    protected LocalDate updateDate;
	/** 更新日期 greater than or equal */
    protected LocalDate updateDateGte;
	/** 更新日期 less than or equal */
    protected LocalDate updateDateLte;

	/** 创建日期 equals */
    protected LocalDate createDate;
	/** 创建日期 greater than or equal */
    protected LocalDate createDateGte;
	/** 创建日期 less than or equal */
    protected LocalDate createDateLte;

    public IndexsAssoc getIndexAssoc() {
        return this.indexAssoc;
    }

    public void setIndexAssoc(IndexsAssoc indexAssoc) {
        this.indexAssoc = indexAssoc;
    }

    public IndexCategoryAssoc getIndexCategoryAssoc() {
        return this.indexCategoryAssoc;
    }

    public void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc) {
        this.indexCategoryAssoc = indexCategoryAssoc;
    }

    public DepartmentAssoc getDepartmentAssoc() {
        return this.departmentAssoc;
    }

    public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
        this.departmentAssoc = departmentAssoc;
    }

    /**
     * Holds department ids for an in-style match; the array reference is stored as given, so later
     * changes by the caller show through, and a null or empty array is passed on unchanged.
     */
    public Long[] getDepartmentAssocList() {
        return this.departmentAssocList;
    }

    public void setDepartmentAssocList(Long[] departmentAssocList) {
        this.departmentAssocList = departmentAssocList;
    }

    public String getWeighting() {
        return this.weighting;
    }

    public void setWeighting(String weighting) {
        this.weighting = weighting;
    }

    /**
     * Like patterns are passed on exactly as set; whether wildcards are added is up to the
     * consuming mapping.
     */
    public String getWeightingLike() {
        return this.weightingLike;
    }

    public void setWeightingLike(String weightingLike) {
        this.weightingLike = weightingLike;
    }

    public String getSpecialValue() {
        return this.specialValue;
    }

    public void setSpecialValue(String specialValue) {
        this.specialValue = specialValue;
    }

    public String getSpecialValueLike() {
        return this.specialValueLike;
    }

    public void setSpecialValueLike(String specialValueLike) {
        this.specialValueLike = specialValueLike;
    }

    public LocalDate getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(LocalDate updateDate) {
        this.updateDate = updateDate;
    }

    public LocalDate getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    /**
     * Paired with updateDateLte to form an inclusive range; setting both to the same day selects
     * just that day when applied as the field comments describe.
     */
    public LocalDate getUpdateDateGte() {
        return this.updateDateGte;
    }

    public void setUpdateDateGte(LocalDate updateDateGte) {
        this.updateDateGte = updateDateGte;
    }

    public LocalDate getUpdateDateLte() {
        return this.updateDateLte;
    }

    public void setUpdateDateLte(LocalDate updateDateLte) {
        this.updateDateLte = updateDateLte;
    }

    public LocalDate getCreateDateGte() {
        return this.createDateGte;
    }

    public void setCreateDateGte(LocalDate createDateGte) {
        this.createDateGte = createDateGte;
    }

    public LocalDate getCreateDateLte() {
        return this.createDateLte;
    }

    public void setCreateDateLte(LocalDate createDateLte) {
        this.createDateLte = createDateLte;
    }

    /**
     * department is a plain String kept apart from departmentAssoc; both carry the same field
     * comment, and this class does not relate one to the other.
     */
    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Index ids for in-list matching, alongside departmentAssocList;
     * IndexWeightingMapper.getWeitingInfo takes the same two Long-array shapes under the names ids
     * and departIds.
     */
    public Long[] getIndexsAssocList() {
        return indexsAssocList;
    }

    public void setIndexsAssocList(Long[] indexsAssocList) {
        this.indexsAssocList = indexsAssocList;
    }
}
