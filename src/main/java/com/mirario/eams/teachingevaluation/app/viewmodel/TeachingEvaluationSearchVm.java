package com.mirario.eams.teachingevaluation.app.viewmodel;

import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordVm;

/**
 * List view of a classroom evaluation row with the record it was imported under.
 */
public class TeachingEvaluationSearchVm extends TeachingEvaluationVm {

    /**
     * Holds the record as a nested view, where the command holds only an assoc. It is null until
     * set.
     */
    protected EvaluationRecordVm evaluationRecord;

    public EvaluationRecordVm getEvaluationRecord() {
        return evaluationRecord;
    }

    public void setEvaluationRecord(EvaluationRecordVm evaluationRecord) {
        this.evaluationRecord = evaluationRecord;
    }
}
