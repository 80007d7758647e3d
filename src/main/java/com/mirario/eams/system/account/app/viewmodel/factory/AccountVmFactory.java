package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.account.app.viewmodel.AccountVm;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

/**
 * AccountVm 工厂接口类
 */
public interface AccountVmFactory
		extends ViewModelFactory<Account, AccountAssoc, AccountVm> {

}
