package com.mirario.eams.teachingevaluation.app.command;

/**
 * Edited classroom evaluation row; the id binds from the path.
 */
public class TeachingEvaluationUpdateCmd extends TeachingEvaluationSaveCmd {

    /**
     * Boxed, so a missing id stays null instead of becoming 0.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
