/*
 * Spring application event that RoleRepositoryImpl.postInsert publishes after a role is inserted.
 * Its set there is a singleton holding the new role's id wrapped as a RoleAssoc.
 */
package com.mirario.eams.system.role.domain.event;

import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class RoleAfterInsertEvent extends ApplicationEvent {
    
    private static final long serialVersionUID = -6228310314158575828L;
    
    private Set<RoleAssoc> roleAssocs;
    
    public RoleAfterInsertEvent(Object source, Set<RoleAssoc> roleAssocs) {
        super(source);
        this.roleAssocs = roleAssocs;
    }
    
    public Set<RoleAssoc> getRoleAssocs() {
        return roleAssocs;
    }
}
