/*
 * Id-only reference to a TeachingOrder, used as the association type of TeachingOrderRepository.
 */
package com.mirario.eams.teachingorder.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TeachingOrderAssoc extends AssociationBase implements Association<TeachingOrder> {

    public TeachingOrderAssoc(Long id) {
        super(id);
    }

}
