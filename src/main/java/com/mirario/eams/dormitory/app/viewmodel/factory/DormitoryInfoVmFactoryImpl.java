/*
 * Builds info-page dormitory view models by reusing the search factory. The search view models are
 * produced first, then copied one by one into the info type, then passed through an assembly step
 * that adds nothing. The repository and target class it supplies serve the shared deep factory
 * base.
 */
package com.mirario.eams.dormitory.app.viewmodel.factory;

import com.mirario.eams.dormitory.app.viewmodel.DormitoryInfoVm;
import com.mirario.eams.dormitory.app.viewmodel.DormitorySearchVm;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DormitoryInfoVmFactoryImpl extends DeepViewModelFactory<Dormitory, DormitoryAssoc, DormitoryInfoVm> implements DormitoryInfoVmFactory {

	@Autowired
	protected DormitoryRepository dormitoryRepository;

	@Autowired
	protected DormitorySearchVmFactory dormitorySearchVmFactory;

	@Override
	public RootEntityRepository<Dormitory, DormitoryAssoc> getRepository() {
		return dormitoryRepository;
	}

	@Override
	public Class<DormitoryInfoVm> getVmClass() {
		return DormitoryInfoVm.class;
	}

	@Override
	public List<DormitoryInfoVm> create(List<Dormitory> domainObjectList) {
		// Delegating keeps record assembly in one place, and the stream keeps the search list's
		// order in the copied list.
		List<DormitorySearchVm> searchVmList = dormitorySearchVmFactory.create(domainObjectList);
		List<DormitoryInfoVm> deepVmList = searchVmList.stream()
			.map(vm -> mapper.map(vm, DormitoryInfoVm.class))
			.collect(Collectors.toList());
		// Runs after copying, but this class's override has an empty body, so it adds no
		// properties.
		assembleProperty(domainObjectList, deepVmList);
		return deepVmList;
	}

	@Override
	protected void assembleProperty(List<Dormitory> domainObjectList, List<DormitoryInfoVm> deepVmList) {

	}
}
