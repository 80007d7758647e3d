/*
 * An id-only reference to an Account, built on AssociationBase. The account events carry sets of
 * these rather than whole accounts.
 */
package com.mirario.eams.system.account.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class AccountAssoc extends AssociationBase implements Association<Account> {

    private static final long serialVersionUID = -938419255746187720L;

    public AccountAssoc(Long id) {
        super(id);
    }

}
