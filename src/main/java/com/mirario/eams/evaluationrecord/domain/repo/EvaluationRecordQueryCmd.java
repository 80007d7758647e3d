/*
 * Filter values for an evaluation-record query, extending QueryCommand with school year and batch,
 * each as an exact value plus a Like variant. These are plain fields with no validation.
 */
package com.mirario.eams.evaluationrecord.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class EvaluationRecordQueryCmd extends QueryCommand  {

    protected String schoolYear;

    /**
     * Independent of schoolYear; nothing here stops both being set.
     */
    protected String schoolYearLike;

    protected String batch;

    protected String batchLike;

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getSchoolYearLike() {
        return schoolYearLike;
    }

    public void setSchoolYearLike(String schoolYearLike) {
        this.schoolYearLike = schoolYearLike;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * Starts null, like every field here, until it is set.
     */
    public String getBatchLike() {
        return batchLike;
    }

    public void setBatchLike(String batchLike) {
        this.batchLike = batchLike;
    }
}
