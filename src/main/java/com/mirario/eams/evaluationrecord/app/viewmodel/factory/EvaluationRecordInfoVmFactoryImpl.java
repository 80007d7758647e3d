/*
 * Builds info view models by reusing the search factory. Entities first become search view models,
 * and each of those is mapped into an EvaluationRecordInfoVm. assembleProperty then gets the
 * entities and mapped view models together to add info-level data. getRepository and getVmClass
 * hand the evaluation record repository and the target class to the DeepViewModelFactory base.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel.factory;

import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordInfoVm;
import com.mirario.eams.evaluationrecord.app.viewmodel.EvaluationRecordSearchVm;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EvaluationRecordInfoVmFactoryImpl extends DeepViewModelFactory<EvaluationRecord, EvaluationRecordAssoc, EvaluationRecordInfoVm>
		implements EvaluationRecordInfoVmFactory {

	@Autowired
	protected EvaluationRecordRepository evaluationRecordRepository;

	@Autowired
	protected EvaluationRecordSearchVmFactory evaluationRecordSearchVmFactory;

	@Override
	public RootEntityRepository<EvaluationRecord, EvaluationRecordAssoc> getRepository() {
		return evaluationRecordRepository;
	}

	@Override
	public Class<EvaluationRecordInfoVm> getVmClass() {
		return EvaluationRecordInfoVm.class;
	}

	@Override
	public List<EvaluationRecordInfoVm> create(List<EvaluationRecord>domainObjectList) {
		List<EvaluationRecordSearchVm> searchVmList = evaluationRecordSearchVmFactory.create(domainObjectList);
		// The mapped list has one entry per search view model and keeps their order, so
		// assembleProperty can pair it with the entity list by index only as far as the search
		// factory keeps the entity order.
		List<EvaluationRecordInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, EvaluationRecordInfoVm.class)).collect(Collectors.toList());
		assembleProperty(domainObjectList, deepVmList);
		return deepVmList;
	}

	/**
	 * Hook for adding info-level data after mapping; its body is empty, so the result holds only
	 * what was mapped from the search view models.
	 */
	protected void assembleProperty(List<EvaluationRecord> domainObjectList, List<EvaluationRecordInfoVm> deepVmList) {

	}
}
