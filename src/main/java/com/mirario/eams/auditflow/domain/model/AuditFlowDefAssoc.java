/*
 * Refers to an AuditFlowDef by its Long id alone, leaving the id handling to AssociationBase.
 */
package com.mirario.eams.auditflow.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class AuditFlowDefAssoc extends AssociationBase implements Association<AuditFlowDef> {

    private static final long serialVersionUID = 9027867691774643858L;
    
    public AuditFlowDefAssoc(Long id) {
        super(id);
    }

}
