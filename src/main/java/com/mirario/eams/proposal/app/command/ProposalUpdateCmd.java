package com.mirario.eams.proposal.app.command;

/**
 * Edited proposal row; the id binds from the path.
 */
public class ProposalUpdateCmd extends ProposalSaveCmd {

    /**
     * Adds only the target id; every editable field is inherited from ProposalSaveCmd.
     */
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
