/*
 * Search view model factory for evaluation records. It gives the evaluation record repository and
 * the EvaluationRecordSearchVm class to its DeepViewModelFactory base and does not override
 * create. EvaluationRecordInfoVmFactoryImpl calls this factory's create first and then maps its
 * output into info view models.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel.factory;

import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordSearchVm;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EvaluationRecordSearchVmFactoryImpl extends DeepViewModelFactory<EvaluationRecord, EvaluationRecordAssoc, EvaluationRecordSearchVm>
		implements EvaluationRecordSearchVmFactory {

    @Autowired
    protected EvaluationRecordRepository evaluationRecordRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Override
    public RootEntityRepository<EvaluationRecord, EvaluationRecordAssoc> getRepository() {
										return evaluationRecordRepository;
																												}

    @Override
    public Class<EvaluationRecordSearchVm> getVmClass() {
										return EvaluationRecordSearchVm.class;
																												}

    /**
     * Empty hook, so the view models stay as the base produced them; whatever is added here also
     * reaches info view models, because the info factory maps from this factory's output.
     */
    protected void assembleProperty(List<EvaluationRecord> domainObjectList, List<EvaluationRecordSearchVm> deepVmList) {

	}
}
