package com.mirario.eams.system.account.app.command;

import javax.validation.constraints.NotNull;

/**
 * Form data for editing an account: the save fields plus the ids of the account and its person.
 */
public class AccountUpdateCommand extends AccountSaveCommand {

    /**
     * Required: validation rejects an update without the account id; the person id may be null.
     */
    @NotNull
    private Long id;

    private Long personId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }
}
