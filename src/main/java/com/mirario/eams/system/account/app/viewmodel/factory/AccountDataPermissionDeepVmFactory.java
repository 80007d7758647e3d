/*
 * Declares how a list of account data permissions becomes a list of their deep views.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.system.account.app.viewmodel.AccountDataPermissionDeepVm;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;

import java.util.List;

public interface AccountDataPermissionDeepVmFactory {

    public List<AccountDataPermissionDeepVm> create(List<AccountDataPermission> account);
}
