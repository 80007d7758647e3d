/*
 * Spring application event carrying the associations of roles that were just deleted.
 * RoleRepositoryImpl.postDelete builds its set with one RoleAssoc per deleted id, then publishes
 * an AuthzNeedRefreshEvent right after it.
 */
package com.mirario.eams.system.role.domain.event;

import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class RoleAfterDeleteEvent extends ApplicationEvent {
    
    private static final long serialVersionUID = 1784630216241027839L;
    
    private Set<RoleAssoc> roleAssocs;
    
    public RoleAfterDeleteEvent(Object source, Set<RoleAssoc> roleAssocs) {
        super(source);
        this.roleAssocs = roleAssocs;
    }
    
    public Set<RoleAssoc> getRoleAssocs() {
        return roleAssocs;
    }
}
