/*
 * Holds the school year and batch for a save request. Both are marked @NotNull, so a missing value
 * is rejected only when the caller runs Bean Validation.
 */
package com.mirario.eams.teachingorderrecord.app.command;

import javax.validation.constraints.NotNull;

public class TeachingOrderRecordSaveCmd {

    @NotNull
    protected String schoolYear;
    @NotNull
    protected String batch;

    
    public String getSchoolYear() {
        return schoolYear;
    }
    
    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }
    
    public String getBatch() {
        return batch;
    }
    
    public void setBatch(String batch) {
        this.batch = batch;
    }
    
}
