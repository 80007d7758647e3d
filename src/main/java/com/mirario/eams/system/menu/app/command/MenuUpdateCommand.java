/*
 * Carries the values a menu update copies onto a stored Menu, including per-button flag maps keyed
 * by button key. Collections start empty rather than null. If the caller leaves them unset,
 * enabled and authorityable are true and appendDivider is false.
 */
package com.mirario.eams.system.menu.app.command;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.security.Identity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.validation.constraints.NotNull;

public class MenuUpdateCommand {

    /**
     * Identifies the menu to load. Because it is a primitive long, it reads as 0 when never set.
     */
    private long id;
    @NotNull
    private String code;
    @NotNull
    private String nameZh;
    private String nameEn;
    @NotNull
    private boolean enabled = true;
    @NotNull
    private boolean authorityable = true;
    /**
     * Replaces the menu's business type associations on update. An empty set leaves the menu with
     * none.
     */
    private Set<BizTypeAssoc> bizTypes = new HashSet<>();
    /**
     * Maps a button key to its enabled flag. There is no setter, so callers fill the map in place
     * through the getter. executeUpdate reads it once for every button of the menu.
     */
    private Map<String, Boolean> buttonEnabledStatus = new HashMap<>();
    /**
     * Maps a button key to its NorvaVik flag. It is filled and read the same way as
     * buttonEnabledStatus.
     */
    private Map<String, Boolean> buttonNeedNorvaVikStatus = new HashMap<>();
    @NotNull
    private boolean appendDivider = false;
    private String remark;
    /**
     * Copied onto the menu by the update, like the other fields.
     */
    private Identity identity;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Set<BizTypeAssoc> getBizTypes() {
        return bizTypes;
    }

    public void setBizTypes(Set<BizTypeAssoc> bizTypes) {
        this.bizTypes = bizTypes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAuthorityable() {
        return authorityable;
    }

    public void setAuthorityable(boolean authorityable) {
        this.authorityable = authorityable;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public boolean isAppendDivider() {
        return appendDivider;
    }

    public void setAppendDivider(boolean appendDivider) {
        this.appendDivider = appendDivider;
    }

    public Map<String, Boolean> getButtonEnabledStatus() {
        return buttonEnabledStatus;
    }

    public Map<String, Boolean> getButtonNeedNorvaVikStatus() {
        return buttonNeedNorvaVikStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
