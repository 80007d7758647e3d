/*
 * Refers to a business type by id alone, so other entities, such as calendars, can link to one
 * without holding the full object.
 */
package com.mirario.eams.system.biztype.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class BizTypeAssoc extends AssociationBase implements Association<BizType> {

    private static final long serialVersionUID = 6903258428149235095L;

    public BizTypeAssoc(Long id) {
        super(id);
    }

}
