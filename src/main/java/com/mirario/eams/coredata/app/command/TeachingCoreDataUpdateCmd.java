package com.mirario.eams.coredata.app.command;

/**
 * The save command's fields plus the id of the record to update.
 */
public class TeachingCoreDataUpdateCmd extends TeachingCoreDataSaveCmd {

    /**
     * A boxed Long, so it is null when the request omits it.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
