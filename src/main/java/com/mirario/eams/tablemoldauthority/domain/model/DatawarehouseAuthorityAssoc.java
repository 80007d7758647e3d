/*
 * A reference to a DatawarehouseAuthority by its Long id, which is passed unchanged to
 * AssociationBase.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DatawarehouseAuthorityAssoc extends AssociationBase implements Association<DatawarehouseAuthority> {

    public DatawarehouseAuthorityAssoc(Long id) {
        super(id);
    }

}
