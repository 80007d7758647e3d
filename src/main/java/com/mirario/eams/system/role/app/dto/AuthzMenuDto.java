/*
 * Describes a menu by code, name and permission code, together with its buttons. The parent code
 * is derived from the code, and the parent and ancestor checks delegate to Menu's static code
 * comparisons.
 */
package com.mirario.eams.system.role.app.dto;

import com.mirario.eams.system.menu.domain.model.Menu;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class AuthzMenuDto {

    private String code;

    private String parentCode;

    private String name;

    private String permCode;

    /**
     * A TreeSet without a comparator, so buttons are kept in their natural ordering, and a button
     * that compares equal to one already held is not added again.
     */
    private Set<AuthzButtonDto> authzButtons = new TreeSet<>();

    public AuthzMenuDto(String code, String name, String permCode) {
        this.code = code;
        this.parentCode = Menu.getParentCode(code);
        this.name = name;
        this.permCode = permCode;
    }

    public void addButtons(AuthzButtonDto button) {
        authzButtons.add(button);
    }

    public String getName() {
        return name;
    }

    public String getPermCode() {
        return permCode;
    }

    public String getCode() {
        return code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public Set<AuthzButtonDto> getAuthzButtons() {
        return Collections.unmodifiableSet(authzButtons);
    }

    public boolean isParentOf(AuthzMenuDto menu) {
        return Menu.isParentOf(code, menu.getCode());
    }

    public boolean isAncestorOf(AuthzMenuDto menu) {
        return Menu.isAncestorOf(code, menu.getCode());
    }

}
