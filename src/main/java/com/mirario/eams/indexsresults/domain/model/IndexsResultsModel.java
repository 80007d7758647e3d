/*
 * Mutable implementation of IndexsResults that keeps each property in a protected field and
 * persists itself through an IndexsResultsRepository it is handed. The repository's newModel
 * creates an instance and injects that repository, so saveOrUpdate and delete work only on objects
 * made that way or given a repository through setIndexsResultsRepository. A model built with new
 * has a null repository, and both calls then throw NullPointerException.
 */
package com.mirario.eams.indexsresults.domain.model;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsRepository;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import org.joda.time.LocalDate;

public class IndexsResultsModel extends RootModel implements IndexsResults {

	protected IndexsAssoc indexsAssoc;
	protected DepartmentAssoc departmentAssoc;
    protected String pointOfTime;
    protected String originalValue;
    protected String convertValue;
    protected LocalDate createDate;
    protected LocalDate updateDate;
    protected String deriveValue;
    protected String deriveIndex;
    protected String indexsName;
    protected String indexsNumbers;
    protected String indexWeightingVal;
    protected String departmentName;
    protected String ranks;

    /**
     * Transient, so Java serialization skips it. A deserialized model has no repository until
     * setIndexsResultsRepository is called again.
     */
    protected transient IndexsResultsRepository indexsResultsRepository;

    /**
     * Passes the whole model to insertOrUpdate with no check of its own, leaving the choice
     * between insert and update to the repository.
     */
    public void saveOrUpdate() {
        this.indexsResultsRepository.insertOrUpdate(this);
    }

    /**
     * Runs RootModel's assertPersisted first, so any failure it raises for an unsaved model comes
     * before the repository is reached. saveOrUpdate has no such guard.
     */
    public void delete() {
        this.assertPersisted();
        this.indexsResultsRepository.delete(this);
    }

	@Override
	public IndexsAssoc getIndexsAssoc() {
		return indexsAssoc;
	}

	/**
	 * Setters store the given reference as is, with no null check or copy.
	 */
	@Override
	public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
		this.indexsAssoc = indexsAssoc;
	}
	
	@Override
	public DepartmentAssoc getDepartmentAssoc() {
		return departmentAssoc;
	}

	@Override
	public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
		this.departmentAssoc = departmentAssoc;
	}

	@Override
	public String getPointOfTime() {
		return pointOfTime;
	}

	@Override
	public void setPointOfTime(String pointOfTime) {
		this.pointOfTime = pointOfTime;
	}

	@Override
	public String getOriginalValue() {
		return originalValue;
	}

	@Override
	public void setOriginalValue(String originalValue) {
		this.originalValue = originalValue;
	}

	@Override
	public String getConvertValue() {
		return convertValue;
	}

	@Override
	public void setConvertValue(String convertValue) {
		this.convertValue = convertValue;
	}

	@Override
	public LocalDate getCreateDate() {
		return createDate;
	}

	@Override
	public void setCreateDate(LocalDate createDate) {
		this.createDate = createDate;
	}

	@Override
	public LocalDate getUpdateDate() {
		return updateDate;
	}

	@Override
	public void setUpdateDate(LocalDate updateDate) {
		this.updateDate = updateDate;
	}
	

	/**
	 * Not declared in IndexsResults. The repository's wireSpringBeans calls it right after
	 * construction, and it must have run before saveOrUpdate or delete.
	 */
	public void setIndexsResultsRepository(IndexsResultsRepository indexsResultsRepository) {
        this.indexsResultsRepository = indexsResultsRepository;
    }

	@Override
	public String getDeriveValue() {
		return deriveValue;
	}

	@Override
	public void setDeriveValue(String deriveValue) {
		this.deriveValue = deriveValue;
	}

	@Override
	public String getDeriveIndex() {
		return deriveIndex;
	}

	@Override
	public void setDeriveIndex(String deriveIndex) {
		this.deriveIndex = deriveIndex;
	}

	@Override
	public String getIndexsName() {
		return indexsName;
	}

	@Override
	public void setIndexsName(String indexsName) {
		this.indexsName = indexsName;
	}

	@Override
	public String getIndexsNumbers() {
		return indexsNumbers;
	}

	@Override
	public void setIndexsNumbers(String indexsNumbers) {
		this.indexsNumbers = indexsNumbers;
	}
	
	@Override
	public String getIndexWeightingVal() {
		return indexWeightingVal;
	}

	@Override
	public void setIndexWeightingVal(String indexWeightingVal) {
		this.indexWeightingVal = indexWeightingVal;
	}

	@Override
    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
    
    @Override
    public String getRanks() {
        return ranks;
    }

    @Override
    public void setRanks(String ranks) {
        this.ranks = ranks;
    }
	
}
