/*
 * Spring component that turns Calendar domain objects into CalendarDeepVm objects with their
 * business-type and semester collections filled in. The base DeepViewModelFactory uses
 * getRepository and getVmClass to load calendars and build view models. The assembleProperty
 * override then fills the related collections. All three dependencies are set through setters, so
 * assembly needs all of them injected first.
 */
package com.mirario.eams.system.calendar.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.calendar.app.viewmodel.CalendarDeepVm;
import com.mirario.eams.system.calendar.domain.model.Calendar;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.repo.CalendarRepository;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;

import java.util.HashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CalendarDeepVmFactoryImpl extends
        DeepViewModelFactory<Calendar, CalendarAssoc, CalendarDeepVm> implements CalendarDeepVmFactory {

    /**
     * The repository returned by getRepository comes from this setter, so it must be called before
     * any lookup by assoc.
     */
    @Autowired
    public void setCalendarRepository(CalendarRepository calendarRepository) {
        this.calendarRepository = calendarRepository;
    }

    private CalendarRepository calendarRepository;

    @Autowired
    public void setBizTypeVmFactory(BizTypeVmFactory bizTypeVmFactory) {
        this.bizTypeVmFactory = bizTypeVmFactory;
    }

    private BizTypeVmFactory bizTypeVmFactory;

    @Autowired
    public void setSemesterRepository(SemesterRepository semesterRepository) {
        this.semesterRepository = semesterRepository;
    }

    private SemesterRepository semesterRepository;

    @Override
    public Class<CalendarDeepVm> getVmClass() {
        return CalendarDeepVm.class;
    }

    @Override
    public RootEntityRepository<Calendar, CalendarAssoc> getRepository() {
        return calendarRepository;
    }

    /**
     * Walks the two parallel lists and fills both collections on each deep view model from the
     * domain object at the same position.
     */
    @Override
    protected void assembleProperty(List<Calendar> domainObjectList, List<CalendarDeepVm> deepVmList) {
    	
        // Resolves each calendar's business-type assocs into view models through the business-type
        // factory. Wrapping them in a new HashSet drops duplicates by equality and does not keep
        // the assoc order.
        DeepVmAssembleHelper.assembleCollectionPropertyVm(
                domainObjectList,
                deepVmList,
                m -> m.getBizTypeAssocs(),
                t -> bizTypeVmFactory.createByAssoc(t),
                (m, v) -> m.setBizTypes(new HashSet<>(v)));
        
        // Semesters are resolved through the semester repository rather than a view-model factory.
        // As with business types, the HashSet drops duplicates and does not keep order.
        DeepVmAssembleHelper.assembleCollectionPropertyVm(
                domainObjectList,
                deepVmList,
                m -> m.getSemesterAssocs(),
                t -> semesterRepository.getByAssocs(t),
                (m, v) -> m.setSemesters(new HashSet<>(v)));
    }
}
