/*
 * Typed contract for building EvaluationRecordInfoVm objects from EvaluationRecord entities with
 * EvaluationRecordAssoc, declaring nothing beyond ViewModelFactory;
 * EvaluationRecordInfoVmFactoryImpl implements it.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel.factory;

import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordInfoVm;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface EvaluationRecordInfoVmFactory extends ViewModelFactory<EvaluationRecord, EvaluationRecordAssoc, EvaluationRecordInfoVm> {
}
