/*
 * An id-only reference to an AccountDataPermission, built on AssociationBase like the other
 * association types here.
 */
package com.mirario.eams.system.account.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class AccountDataPermissionAssoc extends AssociationBase implements Association<AccountDataPermission> {

    private static final long serialVersionUID = -6623246649661056258L;

    public AccountDataPermissionAssoc(Long id) {
        super(id);
    }

}
