/*
 * Application-layer contract for calendar work: it saves and updates a calendar from a command,
 * queries calendars as deep view models, and filters business-type associations against a
 * calendar.
 */
package com.mirario.eams.system.calendar.app;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.app.command.CalendarQueryCommand;
import com.mirario.eams.system.calendar.app.command.CalendarSaveCommand;
import com.mirario.eams.system.calendar.app.command.CalendarUpdateCommand;
import com.mirario.eams.system.calendar.app.viewmodel.CalendarDeepVm;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;

import java.util.List;
import java.util.Set;

/**
 *  学期周历命令执行类.
 */
public interface CalendarCommandExecutor {

	void executeSave(CalendarSaveCommand calendarSaveCommand);

	void executeUpdate(CalendarUpdateCommand calendarUpdateCommand);

	/**
	 * The implementation returns a PageList when the repository's result is one, so callers may
	 * check for it.
	 */
	List<CalendarDeepVm> executeQuery(CalendarQueryCommand advanceQueryCommand);

	Set<BizTypeAssoc> getNoCalendarBizTypes(Set<BizTypeAssoc> bizTypes, CalendarAssoc calendarAssoc);

}
