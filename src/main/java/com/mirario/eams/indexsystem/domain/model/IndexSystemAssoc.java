/*
 * Id-only reference to an IndexSystem, used as the repository key and in bulk status changes.
 */
package com.mirario.eams.indexsystem.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class IndexSystemAssoc extends AssociationBase implements Association<IndexSystem> {

    public IndexSystemAssoc(Long id) {
        super(id);
    }
}
