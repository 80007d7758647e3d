/*
 * Plain evaluation record view model factory. It supplies the evaluation record repository and the
 * EvaluationRecordVm class to ShallowViewModelFactory and has no assembly hook, unlike the search
 * and info factories, which extend DeepViewModelFactory.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel.factory;

import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordVm;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EvaluationRecordVmFactoryImpl extends ShallowViewModelFactory<EvaluationRecord, EvaluationRecordAssoc, EvaluationRecordVm>
		implements EvaluationRecordVmFactory {

    @Autowired
    protected EvaluationRecordRepository evaluationRecordRepository;

    @Override
    public RootEntityRepository<EvaluationRecord, EvaluationRecordAssoc> getRepository() {
        return evaluationRecordRepository;
    }

    @Override
    public Class<EvaluationRecordVm> getVmClass() {
        return EvaluationRecordVm.class;
    }
}
