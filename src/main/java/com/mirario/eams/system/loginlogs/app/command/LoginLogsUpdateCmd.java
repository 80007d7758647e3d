package com.mirario.eams.system.loginlogs.app.command;

/**
 * The fields of a save, for the stored log with this id.
 */
public class LoginLogsUpdateCmd extends LoginLogsSaveCmd {

    /**
     * A null id reaches getById in executeUpdate unchanged.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
