/*
 * Builds detail view models for log records in two stages. The injected search factory first turns
 * the domain objects into search view models. The inherited mapper then copies each one into a new
 * OriginalLogsInfoVm, which extends the search type and so has a matching field for each of its
 * fields. Finally the assembleProperty hook runs over the domain list and the new list; here that
 * hook adds nothing.
 */
package com.mirario.eams.system.originallogmodel.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.originallogmodel.app.viewmodel.OriginalLogsInfoVm;
import com.mirario.eams.system.originallogmodel.app.viewmodel.OriginalLogsSearchVm;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 原始日志表  DeepViewModel工厂的实现
 *
 */
@Component
public class OriginalLogsInfoVmFactoryImpl extends DeepViewModelFactory<OriginalLogs,OriginalLogsAssoc,OriginalLogsInfoVm> implements OriginalLogsInfoVmFactory {

	@Autowired
    protected OriginalLogsRepository originalLogsRepository;

	@Autowired
	protected OriginalLogsSearchVmFactory originalLogsSearchVmFactory;

	@Override
	public RootEntityRepository<OriginalLogs, OriginalLogsAssoc> getRepository() {
		return originalLogsRepository;
	}
    
	@Override
	public Class<OriginalLogsInfoVm> getVmClass() {
		return OriginalLogsInfoVm.class;
	}

	@Override
	public List<OriginalLogsInfoVm> create(List<OriginalLogs> domainObjectList) {
		// 先生成SearchVm，再映射为InfoVm
		List<OriginalLogsSearchVm> searchVmList = originalLogsSearchVmFactory.create(domainObjectList);
		// mapper comes from DeepViewModelFactory; each search view model becomes a new info view
		// model, kept in the order of searchVmList.
		List<OriginalLogsInfoVm> deepVmList = searchVmList.stream().map(vm->mapper.map(vm,OriginalLogsInfoVm.class)).collect(Collectors.toList());
		assembleProperty(domainObjectList,deepVmList);
		return deepVmList;
    }

	/**
	 * Empty hook called after mapping; a subclass can override it to fill extra info fields from
	 * the domain objects.
	 */
	protected void assembleProperty(List<OriginalLogs> domainObjectList,List<OriginalLogsInfoVm> deepVmList){

	}

}
