/*
 * Declares the teaching-evaluation repository, which both creates models through RootModelFactory
 * and stores them through RootEntityRepository, keyed by TeachingEvaluationAssoc. It adds a
 * per-record delete, a batch insert and a lookup of year or batch values.
 */
package com.mirario.eams.teachingevaluation.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;

import java.util.List;

public interface TeachingEvaluationRepository
        extends RootModelFactory<TeachingEvaluation>,
        RootEntityRepository<TeachingEvaluation, TeachingEvaluationAssoc> {

    void deleteByRecord(EvaluationRecordAssoc evaluationRecordAssoc);

    void insertBatch(List<TeachingEvaluation> teachingEvaluations);

    /**
     * type 1 selects years; in the implementation every other value selects batch.
     */
    List<String> getYearsOrBatch(int type);
}
