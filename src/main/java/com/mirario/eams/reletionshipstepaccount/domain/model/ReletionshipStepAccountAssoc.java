/*
 * A reference to an audit step account by id alone; relations hold lists of these, and the
 * repository resolves them with getByAssocs.
 */
package com.mirario.eams.reletionshipstepaccount.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class ReletionshipStepAccountAssoc extends AssociationBase implements Association<ReletionshipStepAccount> {

    private static final long serialVersionUID = 1L;

    public ReletionshipStepAccountAssoc(Long id) {
        super(id);
    }
}
