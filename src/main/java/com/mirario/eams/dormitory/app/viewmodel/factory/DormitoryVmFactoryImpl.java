/*
 * Flat dormitory view model factory that inherits all conversion from the shallow factory base. It
 * only supplies the dormitory repository and the view model class to build, so no associated
 * record is attached.
 */
package com.mirario.eams.dormitory.app.viewmodel.factory;

import com.mirario.eams.dormitory.app.viewmodel.DormitoryVm;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DormitoryVmFactoryImpl extends ShallowViewModelFactory<Dormitory, DormitoryAssoc, DormitoryVm> implements DormitoryVmFactory {

	@Autowired
	protected DormitoryRepository dormitoryRepository;

	@Override
	public RootEntityRepository<Dormitory, DormitoryAssoc> getRepository() {
		return dormitoryRepository;
	}

	/**
	 * Names the plain dormitory view model as the type the base produces.
	 */
	@Override
	public Class<DormitoryVm> getVmClass() {
		return DormitoryVm.class;
	}
}
