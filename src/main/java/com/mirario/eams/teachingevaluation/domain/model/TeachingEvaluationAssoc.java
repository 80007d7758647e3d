/*
 * Typed reference to a TeachingEvaluation that holds only an id, and serves as the repository's
 * association type.
 */
package com.mirario.eams.teachingevaluation.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TeachingEvaluationAssoc extends AssociationBase implements Association<TeachingEvaluation> {
    public TeachingEvaluationAssoc(Long id) {
        super(id);
    }

}
