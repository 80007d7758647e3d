package com.mirario.eams.system.originallogmodel.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.originallogmodel.app.viewmodel.OriginalLogsVm;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;

/**
 * 原始日志表  ViewModel工厂
 *
 */
public interface OriginalLogsVmFactory extends ViewModelFactory<OriginalLogs, OriginalLogsAssoc, OriginalLogsVm> {
	
}
