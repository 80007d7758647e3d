/*
 * Holds an evaluation record's school year and batch as plain properties. Saving and deleting are
 * handed to the EvaluationRecordRepository set through setEvaluationRecordRepository.
 */
package com.mirario.eams.evaluationrecord.domain.model;

import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordRepository;
import com.mirario.eams.infras.domain.RootModel;

/**
 * Persistent evaluation record; the repository must be set before saveOrUpdate or delete.
 */
public class EvaluationRecordModel extends RootModel implements EvaluationRecord {

    protected String schoolYear;
    protected String batch;

    /**
     * Because this field is transient, a deserialized record has no repository until one is set
     * again.
     */
    protected transient EvaluationRecordRepository evaluationRecordRepository;

    public void saveOrUpdate() { evaluationRecordRepository.insertOrUpdate(this); }

    public void delete() {
        // RootModel's assertPersisted runs before the repository is asked to delete this record.
        assertPersisted();
        evaluationRecordRepository.delete(this);
    }

    @Override
    public String getSchoolYear() {
        return schoolYear;
    }

    @Override
    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    @Override
    public String getBatch() {
        return batch;
    }

    @Override
    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setEvaluationRecordRepository(EvaluationRecordRepository evaluationRecordRepository) {
        this.evaluationRecordRepository = evaluationRecordRepository;
    }
}
