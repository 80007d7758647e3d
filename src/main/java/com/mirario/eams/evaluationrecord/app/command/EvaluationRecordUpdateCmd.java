package com.mirario.eams.evaluationrecord.app.command;

/**
 * Edited evaluation record; the id binds from the path.
 */
public class EvaluationRecordUpdateCmd extends EvaluationRecordSaveCmd {

    /**
     * Identifies which stored record the update targets; every other field comes from
     * EvaluationRecordSaveCmd.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
