/*
 * Semester entity contract: a localized, coded entity with a school year, a date range, a season,
 * an enabled flag and a week-start choice, tied to one calendar by id. Semesters can be ordered,
 * and getMeIsNthTermOf and getPrevSemester place one semester relative to others.
 */
package com.mirario.eams.system.calendar.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootI18nCodeEntity;
import com.mirario.eams.system.calendar.domain.Season;
import com.mirario.eams.system.calendar.domain.Term;

import org.joda.time.LocalDate;

public interface Semester extends RootI18nCodeEntity<Semester>, Comparable<Semester>, PersistableEntity {

    Season getSeason();

    void setSeason(Season season);

    String getSchoolYear();

    void setSchoolYear(String schoolYear);

    void setEnabled(boolean enabled);

    LocalDate getStartDate();

    void setStartDate(LocalDate startDate);

    LocalDate getEndDate();

    void setEndDate(LocalDate endDate);

    boolean isEnabled();

    boolean isWeekStartOnSunday();

    void setWeekStartOnSunday(boolean weekStartOnSunday);

    CalendarAssoc getCalendarAssoc();

    void setCalendarAssoc(CalendarAssoc calendarAssoc);

    boolean isCountInTerm();

    void setCountInTerm(boolean countInTerm);

    /**
     * Returns which term this semester is when counting from the given one.
     */
    Term getMeIsNthTermOf(Semester semester);

    Semester getPrevSemester();

}
