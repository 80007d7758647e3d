/*
 * Query command holding filter values for IndexsResults searches: association lists, a point of
 * time, an index category, and several value and date criteria. It is a plain holder that
 * validates nothing and never reads its own fields. How each value narrows a search is decided by
 * whatever reads these getters, and leaving a field null is the only way this class offers to
 * leave it unset.
 */
package com.mirario.eams.indexsresults.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

import org.joda.time.LocalDate;

public class IndexsResultsQueryCmd extends QueryCommand {
	
	/**
	 * The setters keep the caller's list by reference. Changes the caller makes to that list after
	 * setting it show through the getter.
	 */
	protected List<IndexsAssoc> indexsAssocs;
	protected List<DepartmentAssoc> departmentAssocs;
	protected String pointOfTime;
	protected IndexCategoryAssoc indexCategoryAssoc;
	protected String originalValue;
	/**
	 * Each Like field sits beside an exact-match field of the same base name. Both can be set at
	 * once, and this class does not choose between them.
	 */
	protected String originalValueLike;
	/**
	 * A single department name String, separate from the departmentAssocs list; setting one does
	 * not affect the other.
	 */
	protected String departmentName;
	protected String convertValue;
	protected String convertValueLike;

	/**
	 * Date filters come in exact, Gte and Lte forms. Nothing here checks that a Gte bound is not
	 * later than its Lte bound, so a createDateGte after createDateLte is stored unchanged.
	 */
	protected LocalDate createDate;
	protected LocalDate createDateGte;
	protected LocalDate createDateLte;
	protected LocalDate updateDate;
	protected LocalDate updateDateGte;
	protected LocalDate updateDateLte;


	public List<IndexsAssoc> getIndexsAssocs() {
		return indexsAssocs;
	}

	public void setIndexsAssocs(List<IndexsAssoc> indexsAssocs) {
		this.indexsAssocs = indexsAssocs;
	}

	public List<DepartmentAssoc> getDepartmentAssocs() {
		return departmentAssocs;
	}

	public void setDepartmentAssocs(List<DepartmentAssoc> departmentAssocs) {
		this.departmentAssocs = departmentAssocs;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getPointOfTime() {
		return pointOfTime;
	}

	public void setPointOfTime(String pointOfTime) {
		this.pointOfTime = pointOfTime;
	}
	
	public IndexCategoryAssoc getIndexCategoryAssoc() {
		return indexCategoryAssoc;
	}

	public void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc) {
		this.indexCategoryAssoc = indexCategoryAssoc;
	}
	
	public String getOriginalValue() {
		return originalValue;
	}

	public void setOriginalValue(String originalValue) {
		this.originalValue = originalValue;
	}

	public String getOriginalValueLike() {
		return originalValueLike;
	}

	public void setOriginalValueLike(String originalValueLike) {
		this.originalValueLike = originalValueLike;
	}

	public String getConvertValue() {
		return convertValue;
	}

	public void setConvertValue(String convertValue) {
		this.convertValue = convertValue;
	}

	public String getConvertValueLike() {
		return convertValueLike;
	}

	public void setConvertValueLike(String convertValueLike) {
		this.convertValueLike = convertValueLike;
	}

	public LocalDate getCreateDate() {
		return createDate;
	}

	public void setCreateDate(LocalDate createDate) {
		this.createDate = createDate;
	}

	public LocalDate getCreateDateGte() {
		return createDateGte;
	}

	public void setCreateDateGte(LocalDate createDateGte) {
		this.createDateGte = createDateGte;
	}

	public LocalDate getCreateDateLte() {
		return createDateLte;
	}

	public void setCreateDateLte(LocalDate createDateLte) {
		this.createDateLte = createDateLte;
	}

	public LocalDate getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(LocalDate updateDate) {
		this.updateDate = updateDate;
	}

	public LocalDate getUpdateDateGte() {
		return updateDateGte;
	}

	public void setUpdateDateGte(LocalDate updateDateGte) {
		this.updateDateGte = updateDateGte;
	}

	public LocalDate getUpdateDateLte() {
		return updateDateLte;
	}

	public void setUpdateDateLte(LocalDate updateDateLte) {
		this.updateDateLte = updateDateLte;
	}
	
}
