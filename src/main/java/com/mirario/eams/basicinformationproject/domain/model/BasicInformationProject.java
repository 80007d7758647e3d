/*
 * Defines the contract for a basic information project, a persistable root entity of the
 * RootI18nEntity kind. It links to a basic mold and an index and carries a time point, trend
 * times, a data split type, a list of split index associations and a remarks flag.
 * BasicInformationProjectModel implements it, and data records refer to a project through
 * BasicInformationProjectAssoc.
 */
package com.mirario.eams.basicinformationproject.domain.model;

import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootI18nEntity;

import java.util.List;

/**
 * 基本信息项目 属性类
 * model base class.
 * This class is operresponsibleress for following rules:
 * 1. Declare related Objects;
 * 2. Property getters/setters;
 * 3. Business rules/view/query supporting methods;
 */

public interface BasicInformationProject extends PersistableEntity, RootI18nEntity<BasicInformationProject>{

	public BasicMoldAssoc getBasicMoldAssoc() ;

	public void setBasicMoldAssoc(BasicMoldAssoc basicMoldAssoc) ;

    public IndexsAssoc getIndexsAssoc();

    public void setIndexsAssoc(IndexsAssoc indexsAssoc);

	public String getPointOfTime();

    public void setPointOfTime(String pointOfTime);

	public String getTrendTimes();

    public void setTrendTimes(String trendTimes);

    public Long getDataSplitType();

    public void setDataSplitType(Long dataSplitType);

    public List<IndexsAssoc> getSplitIndexsIds() ;

    public void setSplitIndexsIds(List<IndexsAssoc> splitIndexsIds);

	public boolean isRemarks();

    public void setRemarks(boolean remarks);
}
