/*
 * View model carrying an evaluation record's school year and batch as strings, on top of what
 * RootDto supplies, through plain getters and setters.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class EvaluationRecordVm extends RootDto {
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
