/*
 * Refers to one ReletionshipDatawarehouse by its id alone, through AssociationBase.
 */
package com.mirario.eams.reletionshipdatawarehouse.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class ReletionshipDatawarehouseAssoc extends AssociationBase implements Association<ReletionshipDatawarehouse> {

    private static final long serialVersionUID = 1L;

    public ReletionshipDatawarehouseAssoc(Long id) {
        super(id);
    }
}
