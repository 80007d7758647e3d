/*
 * Contract for a persisted result record that ties an index association and a department
 * association to a point in time and carries its values, dates and display fields as plain
 * properties. IndexsResultsModel implements it, and the repository's newModel returns instances of
 * that class.
 */
package com.mirario.eams.indexsresults.domain.model;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import org.joda.time.LocalDate;

public interface IndexsResults extends PersistableEntity, RootEntity<IndexsResults> {

	IndexsAssoc getIndexsAssoc();
	void setIndexsAssoc(IndexsAssoc indexsAssoc);
    
	DepartmentAssoc getDepartmentAssoc();
	void setDepartmentAssoc(DepartmentAssoc departmentAssoc);
    
    /**
     * The point of time is a String, unlike the LocalDate create and update dates. It is the third
     * part of the key that getByUniqueKey looks up by. The value, rank and weighting fields are
     * also Strings, so any numeric parsing happens outside this type.
     */
    String getPointOfTime();
    void setPointOfTime(String pointOfTime);

    String getOriginalValue();
    void setOriginalValue(String originalValue);

    String getConvertValue();
    void setConvertValue(String convertValue);
    
    LocalDate getCreateDate();
    void setCreateDate(LocalDate createDate);

    LocalDate getUpdateDate();
    void setUpdateDate(LocalDate updateDate);
    
    String getDeriveValue();
    void setDeriveValue(String deriveValue);
    
    String getDeriveIndex();
    void setDeriveIndex(String deriveIndex);
    
    String getIndexsName();
    void setIndexsName(String indexsName);
    
    String getIndexsNumbers();
    void setIndexsNumbers(String indexsNumbers);

    String getIndexWeightingVal();
    void setIndexWeightingVal(String indexWeightingVal);
    
    String getDepartmentName();
    void setDepartmentName(String departmentName);
    
    String getRanks();
    void setRanks(String ranks);
    
}
