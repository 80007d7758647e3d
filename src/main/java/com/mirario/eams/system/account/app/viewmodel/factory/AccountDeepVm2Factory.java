/*
 * Declares building the extended account deep view from an account association.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm2;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

public interface AccountDeepVm2Factory {
    AccountDeepVm2 create(AccountAssoc accountAssoc);
}
