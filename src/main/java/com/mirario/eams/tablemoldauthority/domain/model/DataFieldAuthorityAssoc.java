/*
 * A reference to a DataFieldAuthority by its Long id, which is passed unchanged to
 * AssociationBase.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DataFieldAuthorityAssoc extends AssociationBase implements Association<DataFieldAuthority> {

    public DataFieldAuthorityAssoc(Long id) {
        super(id);
    }

}
