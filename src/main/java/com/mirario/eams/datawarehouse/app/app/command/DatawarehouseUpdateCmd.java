package com.mirario.eams.datawarehouse.app.app.command;

/**
 * The fields of a save, for the stored table with this id.
 */
public class DatawarehouseUpdateCmd extends DatawarehouseSaveCmd {

    /**
     * A boxed Long, so an unset id reads as null, not zero.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
