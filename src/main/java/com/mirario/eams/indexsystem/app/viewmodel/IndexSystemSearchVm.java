/*
 * Extends IndexSystemVm with an account view model, which the search factory fills from each index
 * system's account association.
 */
package com.mirario.eams.indexsystem.app.viewmodel;

import com.mirario.eams.system.account.app.viewmodel.AccountVm;

public class IndexSystemSearchVm extends IndexSystemVm {

    private AccountVm account;

    public AccountVm getAccount() {
        return account;
    }

    public void setAccount(AccountVm account) {
        this.account = account;
    }
}
