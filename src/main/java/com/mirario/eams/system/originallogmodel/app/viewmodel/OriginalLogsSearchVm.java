/*
 * Adds a plain-text operation time field to the inherited log view model; nothing in this class
 * fills it, so it stays null until set.
 */
package com.mirario.eams.system.originallogmodel.app.viewmodel;

/**
 * 原始日志表  SearchViewModel
 *
 */
public class OriginalLogsSearchVm extends OriginalLogsVm {
	/**
	 * 操作时间字符串
	 */
	private String operateTimeToString;

	public String getOperateTimeToString() {
		return operateTimeToString;
	}

	public void setOperateTimeToString(String operateTimeToString) {
		this.operateTimeToString = operateTimeToString;
	}

}
