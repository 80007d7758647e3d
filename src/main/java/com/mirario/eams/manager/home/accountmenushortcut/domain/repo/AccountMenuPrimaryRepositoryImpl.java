/*
 * Keeps each account's primary menu permission codes in one Redis set per account and business
 * type. Reads copy the set members into a fresh model, saves merge codes into the set, and deletes
 * drop the key. When no business type is given, every method uses the fixed segment
 * "std-or-teacher" in place of its id, so those three calls stay consistent.
 */
package com.mirario.eams.manager.home.accountmenushortcut.domain.repo;

import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcut;
import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcutModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

/**
 *
 * 描述: 账户常用菜单接口实现
 *
 */
@Component
public class AccountMenuPrimaryRepositoryImpl implements AccountMenuPrimaryRepository{

    private RedisOperations<String, String> redisOperations;
    /**
     * All three methods build their keys from this prefix, so changing it orphans data already
     * stored under the old prefix.
     */
    private static final String ACCOUNT_MENU_PRIMARY_SET_KEY_PREFIX = "account-menu-primary:";

    /**
     * The account id comes before the business type, so account 7 with type "202" gives
     * "account-menu-primary:7:202".
     */
    String getAccountMenuPrimaryKey(String bizTypeId, Long accountId){
        return ACCOUNT_MENU_PRIMARY_SET_KEY_PREFIX + accountId + ":" + bizTypeId;
    }

    @Override
    public AccountMenuShortcut getPrimaryByBizAndAccount(BizTypeAssoc bizTypeAssoc, AccountAssoc accountAssoc) {
        // Null business type falls back to the literal segment, but accountAssoc must be non-null
        // because its id is read on the next line.
        String bizTypeId = bizTypeAssoc != null ? bizTypeAssoc.getId().toString() : "std-or-teacher";
        String accountMenuPrimaryKey = this.getAccountMenuPrimaryKey(bizTypeId, accountAssoc.getId());
        // The set members become the model's permission codes as returned by Redis; the model
        // keeps the business type as passed, including null.
        Set<String> permCodes = redisOperations.boundSetOps(accountMenuPrimaryKey).members();
        AccountMenuShortcut accountMenuShortcut = new AccountMenuShortcutModel();
        accountMenuShortcut.setAccountAssoc(accountAssoc);
        accountMenuShortcut.setBizTypeAssoc(bizTypeAssoc);
        accountMenuShortcut.setPermCodes(permCodes);
        return accountMenuShortcut;
    }

    @Override
    public void save(AccountMenuShortcut accountMenuPrimary) {
        String bizTypeId = accountMenuPrimary.getBizTypeAssoc() != null ? accountMenuPrimary.getBizTypeAssoc().getId().toString() : "std-or-teacher";
        Long accountId = accountMenuPrimary.getAccountAssoc().getId();
        // Copies the codes into an array for the varargs set add.
        String[] permCodes = accountMenuPrimary.getPermCodes().toArray(new String[]{});
        String accountMenuPrimaryKey = this.getAccountMenuPrimaryKey(bizTypeId, accountId);
        // Adds to the existing set rather than replacing it, so codes saved earlier stay; an empty
        // set skips the call because a Redis set add needs at least one member.
        if (permCodes.length > 0) redisOperations.boundSetOps(accountMenuPrimaryKey).add(permCodes);
    }

    @Override
    public void deleteByBizAndAccount(BizTypeAssoc bizTypeAssoc, AccountAssoc accountAssoc) {
        String bizTypeId = bizTypeAssoc != null ? bizTypeAssoc.getId().toString() : "std-or-teacher";
        String accountMenuPrimaryKey = this.getAccountMenuPrimaryKey(bizTypeId, accountAssoc.getId());
        Set<String> permCodes = redisOperations.boundSetOps(accountMenuPrimaryKey).members();
        // Deletes the whole key, and only after reading the members shows it holds at least one.
        if(!permCodes.isEmpty())redisOperations.delete(accountMenuPrimaryKey);
    }
    
    /**
     * Spring injects the Redis template here; every repository method needs it.
     */
    @Autowired
    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
    }
}
