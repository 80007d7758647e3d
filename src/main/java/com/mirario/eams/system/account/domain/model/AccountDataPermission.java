/*
 * A root entity that ties one account to a business type and a menu key. It holds a
 * DepartmentPermission stating which departments that pairing may reach.
 */
package com.mirario.eams.system.account.domain.model;

import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

public interface AccountDataPermission extends RootEntity<AccountDataPermission> {

    AccountAssoc getAccountAssoc();

    void setAccountAssoc(AccountAssoc accountAssoc);

    BizTypeAssoc getBizTypeAssoc();

    void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc);

    /**
     * AccountDataPermissionModel defines ALL_MENU ("*") as a named value for this field.
     */
    String getForMenu();

    void setForMenu(String forMenu);

    DepartmentPermission getDepartmentPermission();

    void setDepartmentPermission(DepartmentPermission departmentPermission);

}
