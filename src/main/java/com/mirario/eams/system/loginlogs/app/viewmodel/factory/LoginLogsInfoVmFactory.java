package com.mirario.eams.system.loginlogs.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * LoginLogs 详细信息视图模型转换器
 */
public interface LoginLogsInfoVmFactory extends ViewModelFactory<com.mirario.eams.system.loginlogs.domain.model.LoginLogs, com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc, com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsInfoVm> {

}
