package com.mirario.eams.indexcategorydetail.app.command;

/**
 * New params for the stored category detail with this id.
 */
public class IndexCategoryDetailUpdateCmd {

    protected Long id;
    /**
     * executeUpdate writes this to the detail as it is, so null replaces the stored params too.
     */
    protected String params;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
