/*
 * Search view model: the shallow user fields plus the linked account as an AccountJsonVm, which
 * the search factory fills.
 */
package com.mirario.eams.system.norvavik.app.viewmodel;

import com.mirario.eams.system.account.app.viewmodel.AccountJsonVm;

public class NorvaVikUserSearchVm extends NorvaVikUserVm{

    private AccountJsonVm account;

    public AccountJsonVm getAccount() {
        return account;
    }

    public void setAccount(AccountJsonVm account) {
        this.account = account;
    }
}
