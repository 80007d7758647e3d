/*
 * Carries the input for creating one data record. It holds a link to the record's basic
 * information project plus the value, value list, time points and a changes flag, and the app
 * layer maps all of these onto a new domain model.
 */
package com.mirario.eams.basicinformationdata.app.command;

import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;

import javax.validation.constraints.NotNull;

public class BasicInformationDataSaveCmd {
    @NotNull
    
    protected BasicInformationProjectAssoc basicInformationProjectAssoc;
    
    @NotNull
    
    protected String value;
    
    @NotNull
    
    protected String valueList;
    
    @NotNull
    
    protected String pointOfTimes;
    
    /**
     * This is a Boolean wrapper, so input that skips validation can leave it null rather than
     * false.
     */
    @NotNull
    
    protected Boolean changes;
    
    public BasicInformationProjectAssoc getBasicInformationProjectAssoc() {
        return basicInformationProjectAssoc;
    }
    public void setBasicInformationProjectAssoc(BasicInformationProjectAssoc basicInformationProjectAssoc) {
        this.basicInformationProjectAssoc = basicInformationProjectAssoc;
    }
    
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    
    public String getValueList() {
        return valueList;
    }
    public void setValueList(String valueList) {
        this.valueList = valueList;
    }
    
    public String getPointOfTimes() {
        return pointOfTimes;
    }
    public void setPointOfTimes(String pointOfTimes) {
        this.pointOfTimes = pointOfTimes;
    }
    
    public Boolean getChanges() {
        return changes;
    }
    public void setChanges(Boolean changes) {
        this.changes = changes;
    }
}
