/*
 * Holds the project fields that pages display, on top of what RootI18nDto provides; split
 * indicators appear here only as association references, and the resolved view models live in the
 * search subclass.
 */
package com.mirario.eams.basicinformationproject.app.viewmodel;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.dto.RootI18nDto;

import java.util.List;

/** 基础信息项目 视图模型  */
public class BasicInformationProjectVm extends RootI18nDto {

    protected String pointOfTime;
    protected String trendTimes;
    protected Long dataSplitType;
    protected List<IndexsAssoc> splitIndexsIds;
    /**
     * A primitive, so remarks reads false when never set, unlike the nullable Boolean in the save
     * command.
     */
    protected boolean remarks;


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
}
