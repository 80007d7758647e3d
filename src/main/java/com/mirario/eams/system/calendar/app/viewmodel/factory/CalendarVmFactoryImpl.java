/*
 * Spring component that builds CalendarVm objects through the shallow base factory. It only
 * supplies the calendar repository and the view-model class, and overrides no assembly step.
 * Calendars built here therefore carry no business types or semesters. SemesterVmFactoryImpl
 * relies on this when it attaches a calendar to each semester.
 */
package com.mirario.eams.system.calendar.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.calendar.app.viewmodel.CalendarVm;
import com.mirario.eams.system.calendar.domain.model.Calendar;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.repo.CalendarRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CalendarVmFactoryImpl extends ShallowViewModelFactory<Calendar, CalendarAssoc, CalendarVm>
        implements CalendarVmFactory {


    /**
     * Setter injection fills the repository that getRepository hands to the base class, so it must
     * run before any assoc lookup.
     */
    @Autowired
    public void setCalendarRepository(CalendarRepository calendarRepository) {
        this.calendarRepository = calendarRepository;
    }

    private CalendarRepository calendarRepository;

    /**
     * 获取Repository
     *
     * @return Repository
     */
    @Override
    public RootEntityRepository<Calendar, CalendarAssoc> getRepository() {
        return calendarRepository;
    }

    /**
     * 获取Vm类型
     *
     */
    @Override
    public Class<CalendarVm> getVmClass() {
        return CalendarVm.class;
    }
}
