/*
 * Semester storage contract stated in association objects, combining the root entity repository
 * with a factory for new Semester instances. The implementation resolves each association to its
 * id before querying.
 */
package com.mirario.eams.system.calendar.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;

import java.util.List;

public interface SemesterRepository
    extends RootEntityRepository<Semester, SemesterAssoc>, RootModelFactory<Semester> {
    int getSemestersCountBetween(Semester originAssoc, Semester coorAssoc);

    List<Semester> getByBizTypeInReverseOrder(BizTypeAssoc bizType);

    List<Semester> getAllByBizTypeInReverseOrder(BizTypeAssoc bizType);

    /**
     * The implementation returns true only when the existence count for the calendar and code is
     * zero. excludeSemester may be null; otherwise its id is passed as the semester to leave out.
     */
    boolean isUnique(CalendarAssoc calendar, String code, SemesterAssoc excludeSemester);

    Semester getCurrentOrLaterSemester(BizTypeAssoc bizType);

    Semester getPrevSemester(SemesterAssoc semester);

    Semester getNextSemester(SemesterAssoc semesterAssoc);

    Semester getByBizTypeAndCode(BizTypeAssoc id, String code);

    List<String> getSchoolYearInReverseOrder(BizTypeAssoc id);

    List<Semester> getAllEnabledSemesters();
}
