/*
 * Reference to a Role by id alone; the repository uses it as event payload and turns sets of it
 * into id arrays for queries.
 */
package com.mirario.eams.system.role.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class RoleAssoc extends AssociationBase implements Association<Role> {
    private static final long serialVersionUID = 1974257349864633057L;

    public RoleAssoc(Long id) {
        super(id);
    }
}
