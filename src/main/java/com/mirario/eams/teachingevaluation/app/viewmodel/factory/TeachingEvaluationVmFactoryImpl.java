/*
 * Builds flat TeachingEvaluationVm views on the ShallowViewModelFactory base and attaches no
 * associated records. It supplies only the repository and the view class, so any nested data comes
 * from the search or detail factories instead.
 */
package com.mirario.eams.teachingevaluation.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.teachingevaluation.app.viewmodel.TeachingEvaluationVm;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingEvaluationVmFactoryImpl
        extends ShallowViewModelFactory<TeachingEvaluation, TeachingEvaluationAssoc, TeachingEvaluationVm>
        implements TeachingEvaluationVmFactory {

    /**
     * The same TeachingEvaluation repository the other two factories use, so all three views read
     * one store.
     */
    @Autowired
    protected TeachingEvaluationRepository teachingEvaluationRepository;

    @Override
    public RootEntityRepository<TeachingEvaluation, TeachingEvaluationAssoc> getRepository() {
        return teachingEvaluationRepository;
    }

    @Override
    public Class<TeachingEvaluationVm> getVmClass() {
        return TeachingEvaluationVm.class;
    }
}
