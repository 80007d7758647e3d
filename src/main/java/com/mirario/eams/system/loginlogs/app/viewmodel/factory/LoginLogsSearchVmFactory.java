package com.mirario.eams.system.loginlogs.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * LoginLogs 查询信息的业务部分视图模型转换器
 */
public interface LoginLogsSearchVmFactory extends ViewModelFactory<com.mirario.eams.system.loginlogs.domain.model.LoginLogs, com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc, com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsSearchVm> {

}
