/*
 * Hands the inherited DeepViewModelFactory the log repository and the OriginalLogsSearchVm class,
 * and that base class builds the search view models. OriginalLogsInfoVmFactoryImpl calls this
 * factory first and maps its output into info view models.
 */
package com.mirario.eams.system.originallogmodel.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.originallogmodel.app.viewmodel.OriginalLogsSearchVm;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 原始日志表  SearchViewModel工厂的实现
 *
 */
@Component
public class OriginalLogsSearchVmFactoryImpl extends DeepViewModelFactory<OriginalLogs,OriginalLogsAssoc,OriginalLogsSearchVm> implements OriginalLogsSearchVmFactory {

	@Autowired
	protected OriginalLogsRepository originalLogsRepository;

	@Autowired
	protected BaseCodeRepository baseCodeRepository;

	/**
	 * Tells the base class which repository backs these view models.
	 */
	@Override
	public RootEntityRepository<OriginalLogs, OriginalLogsAssoc> getRepository() {
		return originalLogsRepository;
	}
    
	@Override
	public Class<OriginalLogsSearchVm> getVmClass() {
		return OriginalLogsSearchVm.class;
	}
	/**
	 * Empty override, so no properties are added after the base class builds the view models;
	 * nothing in this class sets operateTimeToString.
	 */
	protected void assembleProperty(List<OriginalLogs> domainObjectList,List<OriginalLogsSearchVm> deepVmList){
	}

}
