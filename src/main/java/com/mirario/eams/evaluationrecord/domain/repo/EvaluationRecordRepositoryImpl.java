/*
 * Evaluation-record repository that gives the abstract base EvaluationRecordMapper as its mapper
 * and builds new EvaluationRecordModel instances. Each model is wired with this repository bean so
 * it can reach persistence, and the collection hooks are empty.
 */
package com.mirario.eams.evaluationrecord.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class EvaluationRecordRepositoryImpl extends
    AbstractRootEntityRepository<EvaluationRecord, EvaluationRecordAssoc>
    implements EvaluationRecordRepository {

    @Autowired
    protected EvaluationRecordMapper evaluationRecordMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return evaluationRecordMapper;
    }

    @Override
    public EvaluationRecord newModel() {
        EvaluationRecordModel evaluationRecordModel = new EvaluationRecordModel();
        wireSpringBeans(evaluationRecordModel);
        return evaluationRecordModel;
    }

    @Override
    protected void wireSpringBeans(EvaluationRecord domainObject) {
        // Throws ClassCastException if handed an EvaluationRecord that is not an
        // EvaluationRecordModel.
        com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordModel model = (com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordModel) domainObject;
        // Fetches the bean for this class from the context, so the model holds the registered bean
        // rather than a bare this reference.
        model.setEvaluationRecordRepository(applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<EvaluationRecord> domainObjectList) {
    }

    /**
     * Empty, so no collection properties are written for a record.
     */
    @Override
    protected void updateCollectionProperties(EvaluationRecord domainObject) {
    }
}
