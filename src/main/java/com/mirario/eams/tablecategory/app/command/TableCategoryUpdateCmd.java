package com.mirario.eams.tablecategory.app.command;

/**
 * The fields of a save, for the stored category with this id.
 */
public class TableCategoryUpdateCmd extends TableCategorySaveCmd {

    /**
     * Boxed, so an unset id is null rather than 0.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
