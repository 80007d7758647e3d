/*
 * Mutable holder pairing an account and a business type with a set of permission codes; both Redis
 * repositories build it on read and take its fields apart on save.
 */
package com.mirario.eams.manager.home.accountmenushortcut.domain.model;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;

/**
 * 描述: 账户菜单常用
 */
public class AccountMenuShortcutModel implements AccountMenuShortcut{

    private AccountAssoc accountAssoc;
    private BizTypeAssoc bizTypeAssoc;
    /**
     * Starts as an empty set, so getPermCodes returns non-null until a caller sets null; the
     * getter returns this same set, so changes a caller makes to it change the model.
     */
    private Set<String> permCodes = new HashSet<>();

    @Override
    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    @Override
    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    @Override
    public BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    @Override
    public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
        this.bizTypeAssoc = bizTypeAssoc;
    }

    @Override
    public Set<String> getPermCodes() {
        return permCodes;
    }

    @Override
    public void setPermCodes(Set<String> permCodes) {
        this.permCodes = permCodes;
    }
}
