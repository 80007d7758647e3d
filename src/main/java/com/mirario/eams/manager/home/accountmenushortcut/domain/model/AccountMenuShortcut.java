package com.mirario.eams.manager.home.accountmenushortcut.domain.model;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Set;

/**
 * 描述: 账户菜单常用
 */
public interface AccountMenuShortcut {

    /**
     *
     * 功能描述: 获取账户信息
     *
     * @param :
     * @return com.mirario.eams.system.account.domain.model.AccountAssoc
     *
     */
    AccountAssoc getAccountAssoc();

    /**
     *
     * 功能描述: 设置账户
     *
     * @param :accountAssoc
     * @return void
     */
    void setAccountAssoc(AccountAssoc accountAssoc);

    /**
     *
     * 功能描述: 获取业务信息
     *
     * @param :
     * @return com.mirario.eams.system.biztype.domain.model.BizTypeAssoc
     */
    BizTypeAssoc getBizTypeAssoc();

    /**
     *
     * 功能描述: 设置业务信息
     *
     * @param :bizTypeAssoc
     * @return void
     */
    void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc);

    /**
     *
     * 功能描述: 获取权限
     *
     * @param :
     * @return java.util.Set<java.lang.String>
     */
    Set<String> getPermCodes();

    /**
     *
     * 功能描述:设置权限
     *
     * @param :permCodes
     * @return void
     */
    void setPermCodes(Set<String> permCodes);
}
