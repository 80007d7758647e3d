/*
 * Data carrier pairing an account with the number of times it has logged in, compared by value.
 */
package com.mirario.eams.system.accountlogin.domain.model;

import com.mirario.eams.infras.dto.Dto;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

public class AccountLoginCount implements Dto {

    private static final long serialVersionUID = 8446842496495199186L;

    private AccountAssoc accountAssoc;

    // 用户 一共 登录过 几次 次数
    private int count;

    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Two counts are equal only when both the total and the account association match. Two null
     * associations count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountLoginCount that = (AccountLoginCount) o;

        if (count != that.count) return false;
        return accountAssoc != null ? accountAssoc.equals(that.accountAssoc) : that.accountAssoc == null;
    }

    @Override
    public int hashCode() {
        // Combines the association hash (0 when null) with the count using the usual
        // multiply-by-31 step, so equal objects get equal hashes.
        int result = accountAssoc != null ? accountAssoc.hashCode() : 0;
        result = 31 * result + count;
        return result;
    }
}
