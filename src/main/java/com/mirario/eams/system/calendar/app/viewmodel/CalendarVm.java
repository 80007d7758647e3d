/*
 * Base view model for calendars, extended by CalendarDeepVm; adds no fields to RootI18nDto.
 */
package com.mirario.eams.system.calendar.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nDto;

/**
 *
 *  学期周历视图模型
 *
 */
public class CalendarVm extends RootI18nDto {

	private static final long serialVersionUID = 1866785843035159274L;
}
