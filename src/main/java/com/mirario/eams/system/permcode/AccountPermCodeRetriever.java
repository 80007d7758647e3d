package com.mirario.eams.system.permcode;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Set;

/**
 * Each overload returns only permission codes that are both held by a role and present on an
 * enabled menu or button of that role's identity.
 */
public interface AccountPermCodeRetriever {

    /**
     * 当前有效的权限 ＝ 菜单功能权限 ＋ 按钮权限
     * @param accountAssoc
     * @return permCodes 可读的 permCode（明文）
     */
    Set<String> getPermCodes(AccountAssoc accountAssoc);

    /**
     * 当前有效的权限 ＝ 菜单功能权限 ＋ 按钮权限
     * @param acountName
     * @return permCodes 可读的 permCode（明文）
     */
    Set<String> getPermCodes(String acountName);

    /**
     * 当前有效的权限 ＝ 菜单功能权限 ＋ 按钮权限
     * @param roleAssoc
     * @return permCodes 可读的 permCode（明文）
     */
    Set<String> getPermCodes(RoleAssoc roleAssoc);

    /**
     * 当前有效的权限 ＝ 菜单功能权限 ＋ 按钮权限
     * @param roleAssocs
     * @return permCodes 可读的 permCode（明文）
     */
    Set<String> getPermCodes(Set<RoleAssoc> roleAssocs);
}
