/*
 * Base view model that holds a school year and batch as plain strings on top of the shared root
 * DTO. The search and info view models extend it without adding fields.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class TeachingOrderRecordVm extends RootDto {

    protected String schoolYear;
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
