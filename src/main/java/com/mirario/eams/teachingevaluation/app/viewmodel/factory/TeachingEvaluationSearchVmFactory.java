/*
 * Binds the generic ViewModelFactory to TeachingEvaluation, its assoc type and the list view
 * TeachingEvaluationSearchVm, which carries the row's evaluation record.
 */
package com.mirario.eams.teachingevaluation.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.teachingevaluation.app.viewmodel.TeachingEvaluationSearchVm;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;

public interface TeachingEvaluationSearchVmFactory extends ViewModelFactory<TeachingEvaluation, TeachingEvaluationAssoc, TeachingEvaluationSearchVm> {
}
