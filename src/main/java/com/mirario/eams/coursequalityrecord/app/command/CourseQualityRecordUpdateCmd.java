package com.mirario.eams.coursequalityrecord.app.command;

/**
 * Edited record, or a re-import of its file into the record with this id.
 */
public class CourseQualityRecordUpdateCmd extends CourseQualityRecordSaveCmd {

    /**
     * Id of the existing record; re-import deletes and re-attaches rows under it.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
