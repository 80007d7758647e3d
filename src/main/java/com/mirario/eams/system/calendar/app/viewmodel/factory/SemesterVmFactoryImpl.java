/*
 * Spring component that builds SemesterVm objects and attaches each semester's calendar as a view
 * model. The base DeepViewModelFactory uses the repository and class supplied here.
 * assembleProperty resolves the single calendar assoc of each semester. The calendar comes from
 * the shallow CalendarVmFactory, so the attached calendar has no nested business types or
 * semesters. MultiCalenderSemesterVmFactoryImpl depends on this calendar being present to compare
 * ids and build names.
 */
package com.mirario.eams.system.calendar.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.calendar.app.viewmodel.SemesterVm;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SemesterVmFactoryImpl extends DeepViewModelFactory<Semester, SemesterAssoc, SemesterVm> implements SemesterVmFactory {

    @Autowired
    private SemesterRepository semesterRepository;

    /**
     * 获取Vm类型
     *
     */
    @Override
    public Class<SemesterVm> getVmClass() {
        return SemesterVm.class;
    }

    /**
     * 获取Repository
     *
     * @return Repository
     */
    @Override
    public RootEntityRepository<Semester, SemesterAssoc> getRepository() {
        return this.semesterRepository;
    }

    @Autowired
    private CalendarVmFactory calendarVmFactory;

    /**
     * 装配属性列表
     */
    @Override
    protected void assembleProperty(List<Semester> domainObjectList, List<SemesterVm> deepVmList) {

    	// Pairs the domain list and the view-model list by position. It maps each semester's
    	// calendar assoc to one calendar view model and stores it on the matching view model.
    	DeepVmAssembleHelper.assembleSinglePropertyVm(
                domainObjectList,
                deepVmList,
                m -> m.getCalendarAssoc(),
                t -> calendarVmFactory.createByAssoc(t),
                (m, v) -> m.setCalendar(v));
    }
}
