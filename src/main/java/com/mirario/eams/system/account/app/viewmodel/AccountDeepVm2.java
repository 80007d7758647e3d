/*
 * Account deep view that adds the account's data permission views, built by
 * AccountDeepVm2FactoryImpl.
 */
package com.mirario.eams.system.account.app.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class AccountDeepVm2 extends AccountDeepVm {
    private static final long serialVersionUID = -2667083910274230083L;

    /**
     * Starts empty; the factory replaces it with the list from AccountDataPermissionDeepVmFactory.
     */
    private List<AccountDataPermissionDeepVm> accountDataPermissions = new ArrayList<>();

    public List<AccountDataPermissionDeepVm> getAccountDataPermissions() {
        return accountDataPermissions;
    }

    public void setAccountDataPermissions(List<AccountDataPermissionDeepVm> accountDataPermissions) {
        this.accountDataPermissions = accountDataPermissions;
    }
}
