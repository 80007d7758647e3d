package com.mirario.eams.system.role.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nDto;
import com.mirario.eams.system.security.Identity;

/**
 * Role view model: id, names and the identity the role is for.
 */
public class RoleVm extends RootI18nDto {

    private static final long serialVersionUID = -2992542001473806404L;

    /**
     * Protected, so subclasses and the package can reach it without the getter.
     */
    protected Identity identity;

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
