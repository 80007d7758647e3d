package com.mirario.eams.teachingorder.app.command;

/**
 * Edited teaching order row; the id binds from the path.
 */
public class TeachingOrderUpdateCmd extends TeachingOrderSaveCmd {

    /**
     * Identifies the row being edited; the inherited save fields carry the new values.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
