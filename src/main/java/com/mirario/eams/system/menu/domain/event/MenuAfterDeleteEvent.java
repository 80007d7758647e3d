/*
 * Spring application event that carries a set of menu associations with its source object;
 * listeners read them through getMenuAssocs.
 */
package com.mirario.eams.system.menu.domain.event;

import com.mirario.eams.system.menu.domain.model.MenuAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class MenuAfterDeleteEvent extends ApplicationEvent {

    private static final long serialVersionUID = -4841905818958661019L;

    private Set<MenuAssoc> menuAssocs;

    public MenuAfterDeleteEvent(Object source, Set<MenuAssoc> menuAssocs) {
        super(source);
        // The caller's set is stored as is, not copied, so later changes to it show through the
        // getter.
        this.menuAssocs = menuAssocs;
    }

    public Set<MenuAssoc> getMenuAssocs() {
        return menuAssocs;
    }
}
