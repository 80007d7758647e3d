/*
 * Spring application event that RoleRepositoryImpl.update publishes after saving a role whose
 * identity or biz type differed from the stored row, once that role's permission codes were
 * cleared.
 */
package com.mirario.eams.system.role.domain.event;

import com.mirario.eams.system.role.domain.model.RoleAssoc;

import org.springframework.context.ApplicationEvent;

public class RoleIdentityOrBizTypeChangedEvent extends ApplicationEvent {
    
    private static final long serialVersionUID = 5044306754188700918L;
    
    private RoleAssoc roleAssoc;
    
    public RoleIdentityOrBizTypeChangedEvent(Object source, RoleAssoc roleAssoc) {
        super(source);
        this.roleAssoc = roleAssoc;
    }
    
    public RoleAssoc getRoleAssoc() {
        return roleAssoc;
    }
}
