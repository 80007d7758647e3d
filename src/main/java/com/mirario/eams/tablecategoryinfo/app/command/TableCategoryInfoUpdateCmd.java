package com.mirario.eams.tablecategoryinfo.app.command;

/**
 * The associations of a save, for the stored row with this id.
 */
public class TableCategoryInfoUpdateCmd extends TableCategoryInfoSaveCmd {

    /**
     * The only field added to the inherited save command; all other fields are inherited.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
