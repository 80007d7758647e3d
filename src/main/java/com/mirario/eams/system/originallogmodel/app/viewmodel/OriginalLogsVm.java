/*
 * A log row as views show it: who operated, when, on which table, the operation type as a number,
 * and the content.
 */
package com.mirario.eams.system.originallogmodel.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 原始日志表视图模型.
 */
@Getter
@Setter
public class OriginalLogsVm extends RootDto {

	private static final long serialVersionUID = -6127418052407035385L;

	protected String operatePerson;

	protected Date operateTime;

	protected Long operateType;

	protected String operateTable;

	protected String operateContent;

}
