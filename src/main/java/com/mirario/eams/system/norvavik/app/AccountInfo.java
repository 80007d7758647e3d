package com.mirario.eams.system.norvavik.app;

import com.mirario.eams.infras.dto.Dto;

/**
 * Result of looking up a login name: the account id, or null if there is no account, and whether a
 * NorvaVik user already exists for it.
 */
public class AccountInfo implements Dto {

    private Long accountId;

    private boolean alreadyBind;

    public AccountInfo(Long accountId, boolean alreadyBind) {
        this.accountId = accountId;
        this.alreadyBind = alreadyBind;
    }

    public Long getAccountId() {
        return accountId;
    }

    public boolean isAlreadyBind() {
        return alreadyBind;
    }
}
