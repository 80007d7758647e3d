/*
 * Spring application event that carries a set of menu associations alongside its source; listeners
 * get them from getMenuAssocs.
 */
package com.mirario.eams.system.menu.domain.event;

import com.mirario.eams.system.menu.domain.model.MenuAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class MenuAfterUpdateEvent extends ApplicationEvent {

    private static final long serialVersionUID = -2073119751469199583L;

    private Set<MenuAssoc> menuAssocs;

    public MenuAfterUpdateEvent(Object source, Set<MenuAssoc> menuAssocs) {
        super(source);
        // No copy is made, so the event and the caller share one set and any later edits to it are
        // visible.
        this.menuAssocs = menuAssocs;
    }

    public Set<MenuAssoc> getMenuAssocs() {
        return menuAssocs;
    }
}
