/*
 * Typed contract for building EvaluationRecordSearchVm objects from EvaluationRecord entities and
 * EvaluationRecordAssoc; EvaluationRecordInfoVmFactoryImpl receives it by injection.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel.factory;

import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordSearchVm;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface EvaluationRecordSearchVmFactory extends ViewModelFactory<EvaluationRecord, EvaluationRecordAssoc, EvaluationRecordSearchVm> {
}
