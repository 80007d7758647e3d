/*
 * Spring repository that backs the teaching-evaluation domain with TeachingEvaluationMapper.
 * newModel builds a TeachingEvaluationModel and gives it this repository as a Spring bean, so the
 * model's own saveOrUpdate and delete can work. The generic base class reaches the mapper through
 * getRootEntityMapper. The added methods pass straight through to the mapper; only deleteByRecord
 * has a guard, for a null association.
 */
package com.mirario.eams.teachingevaluation.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingEvaluationRepositoryImpl extends AbstractRootEntityRepository<TeachingEvaluation, TeachingEvaluationAssoc> implements TeachingEvaluationRepository {

    @Autowired
    protected TeachingEvaluationMapper teachingEvaluationMapper;


    protected RootEntityMapper getRootEntityMapper() {
        return teachingEvaluationMapper;
    }

    @Override
    public TeachingEvaluation newModel() {
        TeachingEvaluationModel teachingEvaluationModel = new TeachingEvaluationModel();
        wireSpringBeans(teachingEvaluationModel);
        return teachingEvaluationModel;
    }


    @Override
    protected void wireSpringBeans(TeachingEvaluation domainObject) {
        TeachingEvaluationModel model = (TeachingEvaluationModel)domainObject;
        // Fetches this class's bean from the application context rather than passing this, so the
        // model receives the Spring-managed instance, including any proxy around it.
        model.setTeachingEvaluationRepository(applicationContext.getBean(this.getClass()));
    }

    @Override
    public List<String> getYearsOrBatch(int type) {
        List<String> modelList;
        // Example: getYearsOrBatch(1) calls getYears, while 0, 2 or -1 all fall through to
        // getBatch.
        if (type ==1) {
            modelList = teachingEvaluationMapper.getYears();
        } else {
            modelList = teachingEvaluationMapper.getBatch();
        }
        return modelList;
    }

    /**
     * Empty, because the model has no collection properties to load.
     */
    protected void assembleCollectionProperty(List<TeachingEvaluation> domainObjectList) {

    }

    /**
     * Empty as well, so an update writes no child collections.
     */
    @Override
    protected void updateCollectionProperties(TeachingEvaluation domainObject) {

    }

    @Override
    public void deleteByRecord(EvaluationRecordAssoc evaluationRecordAssoc) {
        // A null association returns early, and no null is ever passed to the mapper's delete.
        if(null==evaluationRecordAssoc){
            return;
        }
        teachingEvaluationMapper.deleteByRecord(evaluationRecordAssoc);
    }

    @Override
    public void insertBatch(List<TeachingEvaluation> teachingEvaluations) {
        // Unlike deleteByRecord, there is no null or empty-list check here; the list goes to the
        // mapper exactly as given.
        teachingEvaluationMapper.insertBatch(teachingEvaluations);
    }
}
