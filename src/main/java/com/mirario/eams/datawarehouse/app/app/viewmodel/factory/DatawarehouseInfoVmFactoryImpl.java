/*
 * Builds detail views of warehouse tables by delegating to the search factory, copying each
 * resulting search view into a DatawarehouseInfoVm with the inherited mapper, and then calling
 * assembleProperty, an empty hook. Spring supplies the repository and the search factory.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseInfoVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据管理-数据仓库-数据仓库表-详情Dto工厂实现
 */
@Component
public class DatawarehouseInfoVmFactoryImpl extends DeepViewModelFactory<
		Datawarehouse,
		DatawarehouseAssoc,
		DatawarehouseInfoVm>
		implements DatawarehouseInfoVmFactory {
	@Autowired
	protected DatawarehouseRepository datawarehouseRepository;
	
	@Autowired
	protected DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;

	/**
	 * 获取数据仓库 repository
	 *
	 * @return
	 */
	public RootEntityRepository<Datawarehouse, DatawarehouseAssoc> getRepository() {
		// The raw cast drops the generic check; at runtime the repository only has to be a
		// RootEntityRepository.
		return (RootEntityRepository) datawarehouseRepository;
	}

	/**
	 * 获取VM 的 Class
	 * @return
	 */
	public Class<DatawarehouseInfoVm> getVmClass() {
		return DatawarehouseInfoVm.class;
	}

	@Override
	public List<DatawarehouseInfoVm> create(List<Datawarehouse> domainObjectList) {
		// Whatever the search factory fills is carried over; this class performs no lookups of its
		// own.
		List<DatawarehouseSearchVm> searchVmList = datawarehouseSearchVmFactory.create(domainObjectList);
		// Stream mapping keeps order, so index i of deepVmList matches index i of searchVmList.
		List<DatawarehouseInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, DatawarehouseInfoVm.class))
				.collect(Collectors.toList());
		// Runs after the copy, so anything set there survives.
		assembleProperty(domainObjectList, deepVmList);
		return deepVmList;
	}

	/**
	 * 组装属性
	 * @param domainObjectList
	 * @param deepVmList
	 */
	protected void assembleProperty(List<Datawarehouse> domainObjectList,
									List<DatawarehouseInfoVm> deepVmList) {
		//@@@@需要自定义vm组装逻辑时从此开始
	}
}
