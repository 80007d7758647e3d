/*
 * Binds the generic ViewModelFactory to TeachingEvaluation, its assoc type and the detail view
 * TeachingEvaluationInfoVm, so the detail-view factory can be injected by this one type.
 */
package com.mirario.eams.teachingevaluation.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.teachingevaluation.app.viewmodel.TeachingEvaluationInfoVm;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;

public interface TeachingEvaluationInfoVmFactory extends ViewModelFactory<TeachingEvaluation, TeachingEvaluationAssoc, TeachingEvaluationInfoVm> {
}
