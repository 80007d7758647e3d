/*
 * Optional filter criteria for querying teaching order records, extending QueryCommand with exact
 * and Like fields for school year and batch.
 */
package com.mirario.eams.teachingorderrecord.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class TeachingOrderRecordQueryCmd extends QueryCommand {

    protected String schoolYear;

    /**
     * Kept apart from schoolYear, so an exact value and a Like value can be set together.
     */
    protected String schoolYearLike;

    protected String batch;

    protected String batchLike;

    /**
     * Every field starts null; the accessors below store and return values unchanged, with no
     * checks.
     */
    public TeachingOrderRecordQueryCmd() {

    }

    public String getSchoolYear() {
        return this.schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getSchoolYearLike() {
        return this.schoolYearLike;
    }

    public void setSchoolYearLike(String schoolYearLike) {
        this.schoolYearLike = schoolYearLike;
    }

    public String getBatch() {
        return this.batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getBatchLike() {
        return this.batchLike;
    }

    public void setBatchLike(String batchLike) {
        this.batchLike = batchLike;
    }

}
