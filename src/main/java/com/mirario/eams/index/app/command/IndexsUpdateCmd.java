package com.mirario.eams.index.app.command;

/**
 * 指标编辑 Update Command: the save fields, for the stored index with this id.
 */
public class IndexsUpdateCmd extends IndexsSaveCmd {

    /**
     * Left null if the request does not supply it; nothing here checks it.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
