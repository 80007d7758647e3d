package com.mirario.eams.proposalrecord.app.command;

/**
 * Edited proposal record, or a re-import of its file into the record with this id.
 */
public class ProposalRecordUpdateCmd extends ProposalRecordSaveCmd {

    /**
     * Also the record whose proposals reImport deletes and replaces.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
