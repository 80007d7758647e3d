/*
 * Carries the form input for creating a project, which executeSave copies onto a new model through
 * the object mapper. The mold, the main indicator and the split indicators are held as association
 * objects, not loaded models. The @NotNull marks make the Chinese name, mold, indicator, point of
 * time and remarks required when bean validation is applied; the English name, trend times, split
 * type and split indicators may be absent.
 */
package com.mirario.eams.basicinformationproject.app.command;

import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;

import java.util.List;

import javax.validation.constraints.NotNull;

/** 基础信息项目 保存 命令  */
public class BasicInformationProjectSaveCmd{

    @NotNull
    protected String nameZh;
    protected String nameEn;
    @NotNull
    private BasicMoldAssoc basicMoldAssoc;
    @NotNull
    protected IndexsAssoc indexsAssoc;
    @NotNull
    private String pointOfTime;
    private String trendTimes;
    private Long dataSplitType;
    private List<IndexsAssoc> splitIndexsIds;
    /**
     * remarks is a Boolean wrapper, so it can be null before validation, whereas the view model
     * keeps a primitive boolean.
     */
    @NotNull
    private Boolean remarks;

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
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

    public Boolean isRemarks() {
        return remarks;
    }

    public void setRemarks(Boolean remarks) {
        this.remarks = remarks;
    }
}
