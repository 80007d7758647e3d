/*
 * Spring application event that RoleRepositoryImpl.postUpdate publishes after a role is saved. As
 * published there, its set holds only the updated role's association, built from the model's id.
 */
package com.mirario.eams.system.role.domain.event;

import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class RoleAfterUpdateEvent extends ApplicationEvent {
    
    private static final long serialVersionUID = -6024418383675437559L;
    
    private Set<RoleAssoc> roleAssocs;
    
    public RoleAfterUpdateEvent(Object source, Set<RoleAssoc> roleAssocs) {
        super(source);
        this.roleAssocs = roleAssocs;
    }
    
    public Set<RoleAssoc> getRoleAssocs() {
        return roleAssocs;
    }
}
