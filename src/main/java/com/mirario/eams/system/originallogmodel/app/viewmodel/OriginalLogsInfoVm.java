package com.mirario.eams.system.originallogmodel.app.viewmodel;

/**
 * 原始日志表  DeepViewModel
 *
 */
public class OriginalLogsInfoVm extends OriginalLogsSearchVm {
}
