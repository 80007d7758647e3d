/*
 * Contract for evaluation records that only combines the model factory with the root-entity
 * repository keyed by EvaluationRecordAssoc, adding no queries of its own.
 */
package com.mirario.eams.evaluationrecord.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

public interface EvaluationRecordRepository extends
    RootModelFactory<EvaluationRecord>,
    RootEntityRepository<EvaluationRecord, EvaluationRecordAssoc> {
    
}
