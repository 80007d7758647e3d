/*
 * Carries the input for saving a NorvaVik user: the linked account association and the dog id,
 * both marked @NotNull so bean validation rejects a command missing either.
 */
package com.mirario.eams.system.norvavik.app.command;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

import javax.validation.constraints.NotNull;

public class NorvaVikUserSaveCmd {
    @NotNull
    protected AccountAssoc accountAssoc;
    @NotNull
    protected String dogId;

    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    public String getDogId() {
        return dogId;
    }

    public void setDogId(String dogId) {
        this.dogId = dogId;
    }
}
