/*
 * Reference to an evaluation record by its Long id, built entirely by the AssociationBase
 * constructor.
 */
package com.mirario.eams.evaluationrecord.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class EvaluationRecordAssoc extends AssociationBase implements Association<EvaluationRecord>  {

    public EvaluationRecordAssoc(Long id) {
        super(id);
    }

}
