/*
 * Spring component that carries out calendar commands against CalendarRepository. Save and update
 * share one path. The repository supplies a fresh model, the ObjectMapper fills it from the
 * command, and the model takes the command's business-type associations before it is inserted or
 * updated. A query runs the repository's advanced query and turns the results into CalendarDeepVm
 * objects, keeping the paged form when the result is a PageList.
 */
package com.mirario.eams.system.calendar.app;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.app.command.CalendarQueryCommand;
import com.mirario.eams.system.calendar.app.command.CalendarSaveCommand;
import com.mirario.eams.system.calendar.app.command.CalendarUpdateCommand;
import com.mirario.eams.system.calendar.app.viewmodel.CalendarDeepVm;
import com.mirario.eams.system.calendar.app.viewmodel.factory.CalendarDeepVmFactory;
import com.mirario.eams.system.calendar.domain.model.Calendar;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.repo.CalendarRepository;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 学期周历命令执行类.
 */
@Component
public class CalendarCommandExecutorImpl implements CalendarCommandExecutor {

	@Override
	public void executeSave(CalendarSaveCommand calendarSaveCommand) {

		Calendar calendar = calendarRepository.newModel();
		mapper.map(calendarSaveCommand, calendar);
		// The associations are set after mapping, so the command's business-type set is what gets
		// stored, whatever the mapper copied.
		calendar.setBizTypeAssocs(calendarSaveCommand.getBizTypes());
		calendarRepository.insert(calendar);

	}

	@Override
	public void executeUpdate(CalendarUpdateCommand calendarUpdateCommand) {

		Calendar calendar = calendarRepository.newModel();
		mapper.map(calendarUpdateCommand, calendar);
		calendar.setBizTypeAssocs(calendarUpdateCommand.getBizTypes());
		calendarRepository.update(calendar);

	}

	@Override
	public List<CalendarDeepVm> executeQuery(CalendarQueryCommand calendarQueryCommand) {

		List<Calendar> calendarList = calendarRepository.advanceQuery(calendarQueryCommand);

		// When the repository returns a PageList, the view models go to its replaceDatas and that
		// call's result is returned instead of a plain list.
		if (PageList.class.isAssignableFrom(calendarList.getClass())) {

			PageList pl = (PageList) calendarList;

			return pl.replaceDatas(calendarDeepVmFactory.create(calendarList));

		} else {
			return calendarDeepVmFactory.create(calendarList);
		}
	}

	@Autowired
	private CalendarRepository calendarRepository;

	@Autowired
	private CalendarDeepVmFactory calendarDeepVmFactory;

	@Autowired
	private ObjectMapper mapper;

	@Override
	public Set<BizTypeAssoc> getNoCalendarBizTypes(Set<BizTypeAssoc> bizTypes, CalendarAssoc calendarAssoc) {
		return calendarRepository.getNoCalendarBizTypes(bizTypes, calendarAssoc);
	}
}
