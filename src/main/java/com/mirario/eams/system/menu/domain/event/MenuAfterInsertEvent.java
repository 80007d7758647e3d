/*
 * Spring application event pairing a source object with a set of menu associations, which
 * listeners read through getMenuAssocs.
 */
package com.mirario.eams.system.menu.domain.event;

import com.mirario.eams.system.menu.domain.model.MenuAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class MenuAfterInsertEvent extends ApplicationEvent {

    private static final long serialVersionUID = 4918964322132867809L;

    private Set<MenuAssoc> menuAssocs;

    public MenuAfterInsertEvent(Object source, Set<MenuAssoc> menuAssocs) {
        super(source);
        // Keeps the very set passed in, so changes made to it afterwards are visible to listeners.
        this.menuAssocs = menuAssocs;
    }

    public Set<MenuAssoc> getMenuAssocs() {
        return menuAssocs;
    }
}
