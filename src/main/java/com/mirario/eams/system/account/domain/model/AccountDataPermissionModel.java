/*
 * The plain bean implementation of AccountDataPermission. It stores the account and business-type
 * references, the menu key and a department permission, all through simple getters and setters
 * with no validation.
 */
package com.mirario.eams.system.account.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

public class AccountDataPermissionModel extends RootModel implements AccountDataPermission {

    private static final long serialVersionUID = -8664159044907530048L;

    /**
     * A named constant for forMenu; nothing in this class compares against it.
     */
    public static final String ALL_MENU = "*";

    private AccountAssoc accountAssoc;
    private BizTypeAssoc bizTypeAssoc;
    private String forMenu;
    /**
     * A new model therefore starts with a non-null permission whose allowAll is false and whose
     * items are empty. Its isEmpty() is true, so it grants no departments until replaced. The
     * setter can still set null.
     */
    private DepartmentPermission departmentPermission = new DepartmentPermission();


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
    public String getForMenu() {
        return forMenu;
    }

    @Override
    public void setForMenu(String forMenu) {
        this.forMenu = forMenu;
    }

    @Override
    public DepartmentPermission getDepartmentPermission() {
        return departmentPermission;
    }

    @Override
    public void setDepartmentPermission(DepartmentPermission departmentPermission) {
        this.departmentPermission = departmentPermission;
    }

}
