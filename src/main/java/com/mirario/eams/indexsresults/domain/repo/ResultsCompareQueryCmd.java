/*
 * Query command holding the same index, department, time and category fields as
 * IndexsResultsQueryCmd, but none of its value or date filters, plus an index system given as a
 * JSON string. It validates and parses nothing itself.
 */
package com.mirario.eams.indexsresults.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

public class ResultsCompareQueryCmd extends QueryCommand {
	
	protected List<IndexsAssoc> indexsAssocs;
	protected List<DepartmentAssoc> departmentAssocs;
	protected String pointOfTime;
	protected IndexCategoryAssoc indexCategoryAssoc;
	/**
	 * Kept as raw text with no JSON parsing or shape check in this class, so a malformed string is
	 * stored as is.
	 */
	protected String indexSystemJson;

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


	public String getIndexSystemJson() {
		return indexSystemJson;
	}

	public void setIndexSystemJson(String indexSystemJson) {
		this.indexSystemJson = indexSystemJson;
	}
}
