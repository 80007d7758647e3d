/*
 * Typed contract for the plain EvaluationRecordVm factory, built on ViewModelFactory with the
 * entity and association types; EvaluationRecordVmFactoryImpl provides it.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel.factory;

import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordVm;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface EvaluationRecordVmFactory extends ViewModelFactory<EvaluationRecord, EvaluationRecordAssoc, EvaluationRecordVm> {
}
