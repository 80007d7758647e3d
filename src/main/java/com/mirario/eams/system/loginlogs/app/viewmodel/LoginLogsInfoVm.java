package com.mirario.eams.system.loginlogs.app.viewmodel;

/**
 * LoginLogs 详细信息 ViewModel
 */
public class LoginLogsInfoVm extends LoginLogsSearchVm {
}
