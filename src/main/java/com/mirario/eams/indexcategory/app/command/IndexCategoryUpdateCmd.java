package com.mirario.eams.indexcategory.app.command;

/**
 * The fields of a save, for the stored category with this id (also the source of a copy).
 */
public class IndexCategoryUpdateCmd extends IndexCategorySaveCmd {

    /**
     * Left null if the request does not supply it.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
