/*
 * Storage contract for login history: record each login, read the previous login and read the
 * running login total for an account.
 */
package com.mirario.eams.system.accountlogin.domain.repo;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginCount;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginLog;

public interface AccountLoginInfoRepository {

    void save(AccountLoginLog accountLoginInfo);

    // 查询 上次 登录 记录
    AccountLoginLog getLastLog(AccountAssoc accountAssoc);

    // 查询 登录 过 的次数
    AccountLoginCount getLoginCount(AccountAssoc accountAssoc);

}
