/*
 * Lightweight reference to an AssessRuleSystem that carries only its id.
 */
package com.mirario.eams.assessrulesystem.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class AssessRuleSystemAssoc extends AssociationBase implements Association<AssessRuleSystem> {
    public AssessRuleSystemAssoc(Long id) {
        super(id);
    }
}
