/*
 * Builds semester view models for lists that may span several calendars. It first delegates to
 * SemesterVmFactory, which attaches each semester's calendar. It then appends the calendar name to
 * any semester whose calendar differs from the first item's calendar. For example, if the first
 * semester belongs to calendar 1 and a semester "Spring" belongs to calendar 2, named "Main", it
 * is shown as "Spring(Main)". Semesters from calendar 1 keep their plain names.
 */
package com.mirario.eams.system.calendar.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.calendar.app.viewmodel.SemesterVm;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MultiCalenderSemesterVmFactoryImpl extends
        DeepViewModelFactory<Semester, SemesterAssoc, SemesterVm> implements MultiCalendarSemesterVmFactory {

    /**
     * 获取Vm类型
     *
     */
    @Override
    public Class<SemesterVm> getVmClass() {
        return SemesterVm.class;
    }

    @Autowired
    private SemesterVmFactory semesterVmFactory;

    @Autowired
    private SemesterRepository semesterRepository;

    /**
     * 获取Repository
     *
     * @return Repository
     */
    @Override
    public RootEntityRepository<Semester, SemesterAssoc> getRepository() {
        return this.semesterRepository;
    }

    /**
     * Overrides the base create so the calendar-aware semester factory builds the view models. The
     * renaming below is then applied to that result.
     */
    @Override
    public List<SemesterVm> create(List<Semester> domainObjectList) {
        List<SemesterVm> searchVmList = semesterVmFactory.create(domainObjectList);
        assembleProperty(domainObjectList, searchVmList);

        return  searchVmList;
    }

    /**
     * 装配属性列表：校历与第一个学期不同的学期，名称后附加校历名称
     */
    @Override
    protected void assembleProperty(List<Semester> domainObjectList, List<SemesterVm> deepVmList) {
        // With no items there is no first calendar to compare against, so get(0) would throw
        // without this return.
        if(deepVmList.isEmpty()) {
            return ;
        }

        // The first view model sets the reference calendar. Every view model must have a calendar
        // with a non-null id here, because the id is read and compared directly.
        Long compareCalendarId = deepVmList.get(0).getCalendar().getId();
        deepVmList.stream()
                .filter(item->{
                    return (!compareCalendarId.equals(item.getCalendar().getId()));
                })
                .forEach(itemVm-> {
                    // Both the Chinese and English names get the same suffix format: the semester
                    // name followed by its calendar name in parentheses.
                    String semesterZh = itemVm.getNameZh() + "(" + itemVm.getCalendar().getNameZh()+")";
                    String semesterEn = itemVm.getNameEn() + "(" + itemVm.getCalendar().getNameEn()+")";
                    itemVm.setNameZh(semesterZh);
                    itemVm.setNameEn(semesterEn);
                });
    }	
}
