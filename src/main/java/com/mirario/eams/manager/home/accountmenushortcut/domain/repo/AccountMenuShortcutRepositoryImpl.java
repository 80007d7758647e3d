/*
 * Keeps each account's shortcut menu permission codes in a Redis set keyed by account and business
 * type. Reads wrap the set members in a new model, saves add codes to the set, and deletes remove
 * the members it finds. Unlike the primary-menu store, a business type is required here, so it
 * must be non-null on every call.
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
 * 描述: 账户常用菜单接口实现
 */
@Component
public class AccountMenuShortcutRepositoryImpl implements AccountMenuShortcutRepository {

    private RedisOperations<String, String> redisOperations;
    private final static String ACCOUNT_MENU_SHORT_CUT_SET_KEY_PREFIX = "account-menu-shortcut:";

    /**
     * Takes a numeric business type id, so account 7 with type 202 gives
     * "account-menu-shortcut:7:202"; a null id would become the text "null".
     */
    String getAccountMenuShortcutKey(Long bizTypeId, Long accountId) {
        return ACCOUNT_MENU_SHORT_CUT_SET_KEY_PREFIX + accountId + ":" + bizTypeId;
    }

    @Override
    public AccountMenuShortcut getShortCutByBizAndAccount(BizTypeAssoc bizTypeAssoc, AccountAssoc accountAssoc) {
        // Both arguments must be non-null because their ids are read directly.
        String accountMenuShortcutKey = this.getAccountMenuShortcutKey(bizTypeAssoc.getId(), accountAssoc.getId());
        Set<String> permCodes = redisOperations.boundSetOps(accountMenuShortcutKey).members();
        AccountMenuShortcut accountMenuShortcut = new AccountMenuShortcutModel();
        accountMenuShortcut.setAccountAssoc(accountAssoc);
        accountMenuShortcut.setBizTypeAssoc(bizTypeAssoc);
        accountMenuShortcut.setPermCodes(permCodes);
        return accountMenuShortcut;
    }

    @Override
    public void save(AccountMenuShortcut accountMenuShortcut) {
        // Fails on a model with no business type, since getId is called on it at once.
        Long bizTypeId = accountMenuShortcut.getBizTypeAssoc().getId();
        Long accountId = accountMenuShortcut.getAccountAssoc().getId();
        String[] permCodes = accountMenuShortcut.getPermCodes().toArray(new String[]{});
        String accountMenuShortcutKey = this.getAccountMenuShortcutKey(bizTypeId, accountId);
        // Union with the stored set, not a replacement; an empty code set is skipped because a
        // Redis set add needs at least one member.
        if (permCodes.length > 0) redisOperations.boundSetOps(accountMenuShortcutKey).add(permCodes);
    }

    @Override
    public void deleteByBizAndAccount(BizTypeAssoc bizTypeAssoc, AccountAssoc accountAssoc) {
        String accountMenuShortcutKey = this.getAccountMenuShortcutKey(bizTypeAssoc.getId(), accountAssoc.getId());
        Set<String> permCodes = redisOperations.boundSetOps(accountMenuShortcutKey).members();
        // Removes every member found instead of deleting the key; Redis drops a set once its last
        // member is gone, so the effect matches a key delete.
        if(!permCodes.isEmpty())redisOperations.boundSetOps(accountMenuShortcutKey).remove(permCodes.toArray(new String[]{}));
    }

    /**
     * Spring injects the Redis template here before any repository method runs.
     */
    @Autowired
    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
    }
}
