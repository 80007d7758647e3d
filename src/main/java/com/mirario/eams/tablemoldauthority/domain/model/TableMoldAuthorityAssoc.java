/*
 * A reference to a TableMoldAuthority by its Long id, which is passed unchanged to
 * AssociationBase.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TableMoldAuthorityAssoc extends AssociationBase implements Association<TableMoldAuthority> {

    public TableMoldAuthorityAssoc(Long id) {
        super(id);
    }

}
