/*
 * Holds the flat fields of one indexs result, on top of whatever RootDto carries.
 * IndexsResultsSearchVm and IndexsResultsInfoVm inherit every field here, so a field added here
 * shows up on all three pages' view models.
 */
package com.mirario.eams.indexsresults.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import org.joda.time.LocalDate;

/**
 * 指标数据列表页面 ViewModel
 */
public class IndexsResultsVm extends RootDto {

    /**
     * Values are held as text, as in IndexsResultsSaveCmd, so numeric handling is up to whoever
     * reads them.
     */
    protected String originalValue;
    protected String convertValue;
    protected String pointOfTime;
    /**
     * A Joda-Time LocalDate carries a date only, with no time of day or zone.
     */
    protected LocalDate createDate;
    protected LocalDate updateDate;
    protected String deriveValue;
    /**
     * ranks has no counterpart in IndexsResultsSaveCmd, so the save input never supplies it.
     */
    protected String ranks;

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getConvertValue() {
        return convertValue;
    }

    public void setConvertValue(String convertValue) {
        this.convertValue = convertValue;
    }

    public LocalDate getCreateDate() {
        return createDate;
    }

    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    public LocalDate getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(LocalDate updateDate) {
        this.updateDate = updateDate;
    }

    public String getPointOfTime() {
        return pointOfTime;
    }

    public void setPointOfTime(String pointOfTime) {
        this.pointOfTime = pointOfTime;
    }

    public String getDeriveValue() {
        return deriveValue;
    }

    public void setDeriveValue(String deriveValue) {
        this.deriveValue = deriveValue;
    }

    public String getRanks() {
        return ranks;
    }

    public void setRanks(String ranks) {
        this.ranks = ranks;
    }
}
