/*
 * Declares the menu-permission queries used when granting rights to roles. Each returns a list of
 * AuthzMenuDto menus with their buttons and locale-resolved names, built for an account, a role,
 * or both.
 */
package com.mirario.eams.system.role.app;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.role.app.dto.AuthzMenuDto;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.List;
import java.util.Locale;

public interface PermissionGrantService {

    // 查询指定账户、指定角色可授权的菜单（并可据此设置该角色的权限）
    List<AuthzMenuDto> getGrantableMenus(AccountAssoc accountAssoc, RoleAssoc roleAssoc, Locale locale);

    // 查询指定角色已被授权的菜单（该角色已有的权限）
    List<AuthzMenuDto> getPermittedMenus(RoleAssoc roleAssoc, Locale locale);

    // 查询指定账户可修改的需要超管权限的按钮及其所在菜单和祖先菜单
    List<AuthzMenuDto> getButtonNeedNorvaVikMenus(AccountAssoc accountAssoc, Locale locale);
}
