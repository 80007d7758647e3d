package com.mirario.eams.auditstepmanager.domain.model;

import com.mirario.eams.infras.domain.AssociationBase;

/**
 * Reference by id to an audit step manager (an audit process of the data gathering).
 */
public class AuditStepManagerAssoc extends AssociationBase {

    private static final long serialVersionUID = 1L;

    /**
     * Carries only the id; nothing is loaded from it here.
     */
    public AuditStepManagerAssoc(Long id) {
        super(id);
    }
}
