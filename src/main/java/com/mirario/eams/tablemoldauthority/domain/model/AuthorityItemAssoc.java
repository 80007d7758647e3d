/*
 * A reference to an AuthorityItem by Long id, which the three authority link entities hold.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class AuthorityItemAssoc extends AssociationBase implements Association<AuthorityItem> {

    public AuthorityItemAssoc(Long id) {
        super(id);
    }

}
