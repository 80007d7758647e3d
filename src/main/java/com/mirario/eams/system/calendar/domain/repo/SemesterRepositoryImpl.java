/*
 * Loads semesters through SemesterMapper, checking arguments before each query and wiring each
 * returned model to this repository bean so it can call back. Queries by business type first ask
 * CalendarRepository whether that business type has a calendar, and throw
 * BizTypeNotExistsCalendarException if not. Returned semester lists go through the inherited
 * postSelect, single results go through wireSpringBeans, and null results are returned without
 * wiring.
 */
package com.mirario.eams.system.calendar.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterModel;
import com.mirario.eams.system.calendar.exception.BizTypeNotExistsCalendarException;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class SemesterRepositoryImpl extends AbstractRootEntityRepository<Semester, SemesterAssoc>
    implements SemesterRepository {

    @Autowired
    private SemesterMapper semesterMapper;

    @Autowired
    private CalendarRepository calendarRepository;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return semesterMapper;
    }

    @Override
    public int getSemestersCountBetween(Semester originAssoc, Semester coorAssoc) {
        // Four preconditions, each throwing IllegalArgumentException: both semesters non-null,
        // both in the same calendar by CalendarAssoc.equals, and the origin's end date strictly
        // before the coordinate's. Equal end dates are rejected as well.
        if (originAssoc == null) {
            throw new IllegalArgumentException("origin semester is null");
        }
        if (coorAssoc == null) {
            throw new IllegalArgumentException("coordinate semester is null");
        }
        if (!originAssoc.getCalendarAssoc().equals(coorAssoc.getCalendarAssoc())) {
            throw new IllegalArgumentException("origin semester and coordinate semester not same belong to calender");
        }
        if (!originAssoc.getEndDate().isBefore(coorAssoc.getEndDate())) {
            throw new IllegalArgumentException("origin semester end data is before coordinate semester end date");
        }
        return semesterMapper.getSemestersCountBetween(originAssoc.getId(), coorAssoc.getId());
    }

    @Override
    public List<Semester> getByIds(Long[] ids) {
        // The inherited load is followed by postSelect, so semesters fetched by id are prepared
        // the same way as the other lists here.
        List<Semester> semesters = super.getByIds(ids);
        postSelect(semesters);
        return semesters;
    }

    @Override
    public List<Semester> getByBizTypeInReverseOrder(BizTypeAssoc bizType) {
        // A null bizType makes existsCalendar return false, so this throws before the mapper call.
        if(!calendarRepository.existsCalendar(bizType)){
            throw new BizTypeNotExistsCalendarException();
        }

        List<Semester> semesterList = semesterMapper.getByBizTypeInReverseOrder(bizType == null ? null : bizType.getId());
        postSelect(semesterList);
        return semesterList;
    }

    @Override
    public List<Semester> getAllByBizTypeInReverseOrder(BizTypeAssoc bizType) {

        if(!calendarRepository.existsCalendar(bizType)){
            throw new BizTypeNotExistsCalendarException();
        }

        List<Semester> semesterList = semesterMapper.getAllByBizTypeInReverseOrder(bizType == null ? null : bizType.getId());
        postSelect(semesterList);
        return semesterList;
    }

    @Override
    public boolean isUnique(CalendarAssoc calendar, String code, SemesterAssoc excludeSemester) {
        if (calendar == null) {
            throw new IllegalArgumentException("calendar is null");
        }

        // A null code is passed on unchanged; a count of zero means the code is unique.
        return (0 == semesterMapper.existsCount(calendar.getId(), code, excludeSemester == null ? null : excludeSemester.getId()));
    }

    @Override
    public Semester getCurrentOrLaterSemester(BizTypeAssoc bizType) {
        // This check also rejects a null bizType, which the bizType.getId() call below relies on.
        if(!calendarRepository.existsCalendar(bizType)){
            throw new BizTypeNotExistsCalendarException();
        }

        List<Semester> semesterList = semesterMapper.getCurrentOrLaterSemester(bizType.getId());
        if (CollectionUtils.isEmpty(semesterList)) {
            return null;
        }

        // Only the first row of the mapper's list is returned.
        Semester result = semesterList.get(0);
        wireSpringBeans(result);
        return result;
    }

    @Override
    public Semester getPrevSemester(SemesterAssoc semesterAssoc) {
        // Returns null when the mapper finds no previous semester; only a found semester is wired.
        if (semesterAssoc == null) {
            throw new IllegalArgumentException("semester is null");
        }
        Semester prevSemester = semesterMapper.getPrevSemester(semesterAssoc.getId());
        if (prevSemester == null) {
            return null;
        }
        wireSpringBeans(prevSemester);
        return prevSemester;
    }

    @Override
    public Semester getNextSemester(SemesterAssoc semesterAssoc) {
        if (semesterAssoc == null) {
            throw new IllegalArgumentException("semester is null");
        }
        Semester nextSemester =  semesterMapper.getNextSemester(semesterAssoc.getId());
        if(nextSemester == null){
            return null;
        }
        wireSpringBeans(nextSemester);
        return nextSemester;
    }

    @Override
    public Semester newModel() {
        SemesterModel semesterModel = new SemesterModel();
        wireSpringBeans(semesterModel);
        return semesterModel;
    }

    /**
     * The cast requires every Semester passed here to be a SemesterModel. The bean is looked up
     * from the Spring context by this class rather than passing this.
     */
    @Override
    protected void wireSpringBeans(Semester domainObject) {
        ((SemesterModel)domainObject).setSemesterRepository(applicationContext.getBean(this.getClass()));
    }

    @Override
    public Semester getByBizTypeAndCode(BizTypeAssoc bizType, String code) {
        // bizType must be non-null; unlike the reverse-order queries, there is no calendar
        // existence check here.
        Semester semester = semesterMapper.getByBizTypeAndCode(bizType.getId(),code);
        if (semester != null) {
            wireSpringBeans(semester);
        }
        return semester;
    }

    @Override
    public List<String> getSchoolYearInReverseOrder(BizTypeAssoc bizType) {
        // Returns plain strings, so there is nothing to wire; bizType must be non-null.
        return semesterMapper.getSchoolYearInReverseOrder(bizType.getId());
    }

    @Override
    public List<Semester> getAllEnabledSemesters() {
        List<Semester> semesters = semesterMapper.getAllEnabledSemesters();
        postSelect(semesters);
        return semesters;
    }
}
