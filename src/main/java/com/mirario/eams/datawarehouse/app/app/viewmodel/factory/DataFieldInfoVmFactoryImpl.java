/*
 * Builds detail views of dictionary fields in three steps: the search factory turns the domain
 * list into search views with their linked objects filled, the inherited mapper copies each into a
 * DataFieldInfoVm, and assembleProperty runs last as an empty hook. Spring injects the repository
 * and the search factory.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldInfoVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据管理-字段字典-数据字典字段-详情Dto工厂实现
 */
@Component
public class DataFieldInfoVmFactoryImpl extends DeepViewModelFactory<
		DataField,
		DataFieldAssoc,
		DataFieldInfoVm>
		implements DataFieldInfoVmFactory {
	@Autowired
	protected DataFieldRepository dataFieldRepository;
	
	@Autowired
	protected DataFieldSearchVmFactory dataFieldSearchVmFactory;

	/**
	 * 获取字段 repository
	 *
	 * @return
	 */
	public RootEntityRepository<DataField, DataFieldAssoc> getRepository() {
		// The raw cast drops the generic check; at runtime the repository only has to be a
		// RootEntityRepository.
		return (RootEntityRepository) dataFieldRepository;
	}

	/**
	 * 获取VM 的 Class
	 * @return
	 */
	public Class<DataFieldInfoVm> getVmClass() {
		return DataFieldInfoVm.class;
	}

	@Override
	public List<DataFieldInfoVm> create(List<DataField> domainObjectList) {
		List<DataFieldSearchVm> searchVmList = dataFieldSearchVmFactory.create(domainObjectList);
		// Stream mapping keeps order, so index i of deepVmList matches index i of searchVmList.
		List<DataFieldInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, DataFieldInfoVm.class))
				.collect(Collectors.toList());
		// Runs after the copy so anything it sets is not overwritten; being empty, it returns the
		// mapped views unchanged.
		assembleProperty(domainObjectList, deepVmList);
		return deepVmList;
	}

	/**
	 * 组装属性
	 * @param domainObjectList
	 * @param deepVmList
	 */
	protected void assembleProperty(List<DataField> domainObjectList,
									List<DataFieldInfoVm> deepVmList) {
		//@@@@需要自定义vm组装逻辑时从此开始
	}
}
