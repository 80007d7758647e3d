/*
 * Extends the menu view model with two display fields that are not stored on the menu. They hold
 * the parent menu code and a comma-joined list of business type names, both filled by
 * MenuDtoFactoryImpl.
 */
package com.mirario.eams.system.menu.app.viewmodel;

public class MenuDto extends MenuVm {

    private static final long serialVersionUID = -6236232943551174385L;

    private String parentCode;
    private String bizTypeNames;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getBizTypeNames() {
        return bizTypeNames;
    }

    public void setBizTypeNames(String bizTypeNames) {
        this.bizTypeNames = bizTypeNames;
    }

}
