package com.mirario.eams.manager.home.accountmenushortcut.domain.repo;

import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcut;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

/**
 * 描述: 账户常用菜单接口
 */
public interface AccountMenuShortcutRepository {

    /**
     *
     * 功能描述: 根据biz和account查询账户信息
     *
     * @param : bizTypeAssoc, accountAssoc
     * @return com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcut
     *
     */
    AccountMenuShortcut getShortCutByBizAndAccount(BizTypeAssoc bizTypeAssoc, AccountAssoc accountAssoc);

    /**
     * 功能描述: 保存账户菜单
     *
     * @param : accountMenuShortcut
     * @return void
     */
    void save(AccountMenuShortcut accountMenuShortcut);

    /**
     * 功能描述: 删除账户菜单
     *
     * @param : bizTypeAssoc, accountAssoc
     * @return void
     */
    void deleteByBizAndAccount(BizTypeAssoc bizTypeAssoc, AccountAssoc accountAssoc);

}
