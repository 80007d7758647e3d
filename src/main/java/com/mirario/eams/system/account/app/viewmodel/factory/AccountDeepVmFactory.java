/*
 * Declares the view-model factory that turns Account entities or their associations into
 * AccountDeepVm views.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

public interface AccountDeepVmFactory extends ViewModelFactory<Account, AccountAssoc, AccountDeepVm> {

}
