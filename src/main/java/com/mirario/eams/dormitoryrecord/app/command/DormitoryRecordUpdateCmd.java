package com.mirario.eams.dormitoryrecord.app.command;

/**
 * Edited dormitory record; the id binds from the path.
 */
public class DormitoryRecordUpdateCmd extends DormitoryRecordSaveCmd {

    /**
     * Binds from the path on update. All other fields come from the save command.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
