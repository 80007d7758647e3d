/*
 * Id-only reference to an Indexs, passing the id straight to AssociationBase.
 */
package com.mirario.eams.index.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class IndexsAssoc extends AssociationBase implements Association<Indexs> {

    public IndexsAssoc(Long id) {
        super(id);
    }
}
