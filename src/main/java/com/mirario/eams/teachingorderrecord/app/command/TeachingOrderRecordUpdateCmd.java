package com.mirario.eams.teachingorderrecord.app.command;

/**
 * Edited teaching order record; the id binds from the path.
 */
public class TeachingOrderRecordUpdateCmd extends TeachingOrderRecordSaveCmd {

    /**
     * executeUpdate loads the stored record by this id before mapping the edits onto it.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
