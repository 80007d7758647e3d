/*
 * Implements a basic information project as a mutable bean, with save and delete operations that
 * hand the project to BasicInformationProjectRepository. The repository field is transient and set
 * only through its setter, so saveOrUpdate and delete need it injected first or fail with a
 * NullPointerException. Mold and index are held as id associations, and split indexes as a list of
 * them.
 */
package com.mirario.eams.basicinformationproject.domain.model;

import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectRepository;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.RootI18nModel;

import java.util.List;

/**
 * 基本信息项目 业务实现类
 * Business Model class.
 * This class is operresponsibleress for following rules:
 * 1. Associations with other domain objects;
 * 2. Collection of direct Dependencies;
 * 3. Business logic;
 * 4. Spring @configurable&@autowired bean wiring features supports;
 */

public class BasicInformationProjectModel extends RootI18nModel implements BasicInformationProject {
		
	protected BasicMoldAssoc basicMoldAssoc;

    protected IndexsAssoc indexsAssoc;

	protected String pointOfTime;

	protected String trendTimes;

    /**
     * A wrapper, so null until set.
     */
    protected Long dataSplitType;

	/**
	 * The setter stores the given list and the getter returns that same list, so changes made
	 * through either reference are seen by both the caller and the model; it is null until set.
	 */
	protected List<IndexsAssoc> splitIndexsIds;

    /**
     * Primitive, so false until set.
     */
    protected boolean remarks;
    
	protected transient BasicInformationProjectRepository basicInformationProjectRepository;

	public void saveOrUpdate() {
		basicInformationProjectRepository.insertOrUpdate(this);
	}
	
	public void delete() {
		// The persisted check runs first, so the repository delete is reached only when it returns
		// normally.
		assertPersisted();
		basicInformationProjectRepository.delete(this);
	}


	public BasicMoldAssoc getBasicMoldAssoc() {
		return basicMoldAssoc;
	}

	public void setBasicMoldAssoc(BasicMoldAssoc basicMoldAssoc) {
		this.basicMoldAssoc = basicMoldAssoc;
	}


    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }

	public String getPointOfTime() {
		return pointOfTime;
	}

	public void setPointOfTime(String pointOfTime) {
		this.pointOfTime = pointOfTime;
	}

	public String getTrendTimes() {
		return trendTimes;
	}

	public void setTrendTimes(String trendTimes) {
		this.trendTimes = trendTimes;
	}

    public Long getDataSplitType() {
        return dataSplitType;
    }

    public void setDataSplitType(Long dataSplitType) {
        this.dataSplitType = dataSplitType;
    }

	public List<IndexsAssoc> getSplitIndexsIds() {
		return splitIndexsIds;
	}

	public void setSplitIndexsIds(List<IndexsAssoc> splitIndexsIds) {
		this.splitIndexsIds = splitIndexsIds;
	}

	public boolean isRemarks() {
		return remarks;
	}

	public void setRemarks(boolean remarks) {
		this.remarks = remarks;
	}

	public void setBasicInformationProjectRepository(BasicInformationProjectRepository basicInformationProjectRepository) {
		this.basicInformationProjectRepository = basicInformationProjectRepository;
	}

}
