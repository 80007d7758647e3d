/*
 * Builds the plain log view models through the inherited ShallowViewModelFactory. It supplies only
 * the log repository and the OriginalLogsVm target class. Unlike the search and info factories, it
 * extends the shallow base and declares no assembleProperty hook.
 */
package com.mirario.eams.system.originallogmodel.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.originallogmodel.app.viewmodel.OriginalLogsVm;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 原始日志表  ViewModel工厂的实现
 *
 */
@Component
public class OriginalLogsVmFactoryImpl extends ShallowViewModelFactory<OriginalLogs,OriginalLogsAssoc,OriginalLogsVm>  implements OriginalLogsVmFactory {

	/**
	 * Injected by Spring, so the factory works only as a bean inside the application context.
	 */
	@Autowired
    protected OriginalLogsRepository originalLogsRepository;

	@Override
	public RootEntityRepository<OriginalLogs, OriginalLogsAssoc> getRepository() {
		return originalLogsRepository;
	}
    
	@Override
	public Class<OriginalLogsVm> getVmClass() {
		return OriginalLogsVm.class;
	}

}
