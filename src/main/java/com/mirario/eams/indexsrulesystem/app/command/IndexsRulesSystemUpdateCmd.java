package com.mirario.eams.indexsrulesystem.app.command;

/**
 * The fields of a save, for the stored rules system with this id.
 */
public class IndexsRulesSystemUpdateCmd extends IndexsRulesSystemSaveCmd {

    /**
     * Selects the stored rules system; the inherited save fields hold its new values.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
