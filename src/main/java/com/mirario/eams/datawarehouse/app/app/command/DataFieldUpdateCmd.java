package com.mirario.eams.datawarehouse.app.app.command;

/**
 * The fields of a save, for the stored field with this id.
 */
public class DataFieldUpdateCmd extends DataFieldSaveCmd {

    /**
     * Null means a new field: the predicate then checks only for a name clash.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
