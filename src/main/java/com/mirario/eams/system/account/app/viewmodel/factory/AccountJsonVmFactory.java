/*
 * Declares the factory that turns Account entities or their associations into AccountJsonVm views,
 * reusing the generic ViewModelFactory contract.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.account.app.viewmodel.AccountJsonVm;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

public interface AccountJsonVmFactory extends ViewModelFactory<Account, AccountAssoc, AccountJsonVm> {
}
