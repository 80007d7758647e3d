/*
 * Menu entry returned by the menu service, holding the id, parent id, optional href, localised
 * title, divider flag, permission code and remark. Every field is fixed at construction except
 * remark. A null href marks a directory entry, and isAncestorOf lets the service find linked
 * descendants when pruning empty directories.
 */
package com.mirario.eams.system.home.app.dto;

import com.mirario.eams.system.menu.domain.model.Menu;

import java.io.Serializable;

public class MenuDto implements Serializable {
    private static final long serialVersionUID = 8129129964128347587L;

    private final String id;
    private final String parentId;
    /**
     * Null for directory entries; when built by the menu service, it otherwise holds the full link
     * including the context path.
     */
    private final String href;
    private final String title;
    private final boolean appendDivider;
    private final String permCode;
    /**
     * The only mutable field, changeable through setRemark after construction.
     */
    private String remark;

    public MenuDto(String id, String parentId, String href, String title, boolean appendDivider, String permCode, String remark) {
        this.parentId = parentId;
        this.id = id;
        this.href = href;
        this.title = title;
        this.appendDivider = appendDivider;
        this.permCode = permCode;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getHref() {
        return href;
    }

    public String getTitle() {
        return title;
    }

    public boolean getAppendDivider() {
        return appendDivider;
    }

    /**
     * Ancestry is decided by Menu.isAncestorOf from the two ids alone, not from parentId.
     */
    public boolean isAncestorOf(MenuDto another) {
        return Menu.isAncestorOf(id, another.getId());
    }

    public String getPermCode() {
        return permCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
