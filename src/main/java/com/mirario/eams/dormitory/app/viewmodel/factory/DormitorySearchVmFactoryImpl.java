/*
 * Builds search-page dormitory view models on the shared deep factory base. This class supplies
 * the dormitory repository, the target type, and the step that attaches each dormitory's owning
 * record view model.
 */
package com.mirario.eams.dormitory.app.viewmodel.factory;

import com.mirario.eams.dormitory.app.viewmodel.DormitorySearchVm;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.dormitoryrecord.app.viewmodel.factory.DormitoryRecordVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DormitorySearchVmFactoryImpl extends DeepViewModelFactory<Dormitory, DormitoryAssoc, DormitorySearchVm> implements DormitorySearchVmFactory {

	@Autowired
	protected DormitoryRepository dormitoryRepository;

	@Autowired
	protected BaseCodeRepository baseCodeRepository;


	@Autowired
	protected DormitoryRecordVmFactory dormitoryRecordVmFactory;


	@Override
	public RootEntityRepository<Dormitory, DormitoryAssoc> getRepository() {
		return dormitoryRepository;
	}

	@Override
	public Class<DormitorySearchVm> getVmClass() {
		return DormitorySearchVm.class;
	}

	@Override
	protected void assembleProperty(List<Dormitory> domainObjectList, List<DormitorySearchVm> deepVmList) {

		// The helper is given three functions. One reads each dormitory's record association, one
		// turns the gathered associations into record view models with a single call to the record
		// factory, and one stores the matching record view model on the dormitory's view model.
		DeepVmAssembleHelper.assembleSinglePropertyVm(
			domainObjectList, deepVmList,
			model -> model.getDormitoryRecordAssoc(),
			propertyAssocSet -> dormitoryRecordVmFactory.createByAssoc(propertyAssocSet),
			(deepVm, propertyVm) -> deepVm.setDormitoryRecord(propertyVm)
		);

	}
}
