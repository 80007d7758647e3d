/*
 * Semester implementation that stores its schedule fields and passes persistence and neighbour
 * queries to a SemesterRepository. The repository must be set first, and since the field is
 * transient, a deserialized instance lacks it until setSemesterRepository is called.
 * getMeIsNthTermOf turns a repository count of the semesters between two semesters into a Term,
 * and compareTo orders semesters by start date.
 */
package com.mirario.eams.system.calendar.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.system.calendar.domain.Season;
import com.mirario.eams.system.calendar.domain.Term;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;

import org.joda.time.LocalDate;

public class SemesterModel extends RootI18nCodeModel implements Semester {

    private static final long serialVersionUID = -7560692428592208852L;

    private CalendarAssoc calendarAssoc;

    private String schoolYear;
    private LocalDate startDate;
    private LocalDate endDate;
    private boolean weekStartOnSunday;
    /**
     * Semesters count toward term numbering by default; if either side is excluded,
     * getMeIsNthTermOf returns TERM_NULL.
     */
    private boolean countInTerm = true;
    private Season season;
    private boolean enabled;

    protected transient SemesterRepository semesterRepository;

    public SemesterModel() {
    }

    public void saveOrUpdate() {
        semesterRepository.insertOrUpdate(this);
    }

    public void delete() {
        this.assertPersisted();
        semesterRepository.delete(this);
    }

    @Override
    public Season getSeason() {
        return season;
    }

    @Override
    public void setSeason(Season season) {
        this.season = season;
    }

    @Override
    public String getSchoolYear() {
        return schoolYear;
    }

    @Override
    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public LocalDate getStartDate() {
        return startDate;
    }

    @Override
    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    @Override
    public LocalDate getEndDate() {
        return endDate;
    }

    @Override
    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isWeekStartOnSunday() {
        return weekStartOnSunday;
    }

    @Override
    public void setWeekStartOnSunday(boolean weekStartOnSunday) {
        this.weekStartOnSunday = weekStartOnSunday;
    }

    @Override
    public CalendarAssoc getCalendarAssoc() {
        return calendarAssoc;
    }

    @Override
    public void setCalendarAssoc(CalendarAssoc calendarAssoc) {
        this.calendarAssoc = calendarAssoc;
    }

    public boolean isCountInTerm() {
        return countInTerm;
    }

    public void setCountInTerm(boolean countInTerm) {
        this.countInTerm = countInTerm;
    }

    @Override
    public Term getMeIsNthTermOf(Semester semester) {
        // Fails at once for an unpersisted semester, before the flags or the repository are
        // checked.
        this.assertPersisted();
        if (!this.isCountInTerm() || !semester.isCountInTerm()) {
            return Term.TERM_NULL;
        }
        // A semester is its own first term, so no repository query is made.
        if (this.equals(semester)) {
            return Term.TERM_1;
        }
        // An IllegalArgumentException thrown while counting gives TERM_NULL instead of
        // propagating.
        try {
            // Adds one to the repository count; a count of 2 gives nthTerm 3.
            int nthTerm = semesterRepository.getSemestersCountBetween(semester, this) + 1;
            Term[] terms = Term.values();
            // Indexes Term.values() with nthTerm itself, so nthTerm 3 selects ordinal 3, which is
            // TERM_4; any value outside 1 to 23 gives TERM_NULL.
            if (1 <= nthTerm && nthTerm <= 23) return terms[nthTerm];
            return Term.TERM_NULL;
        } catch (IllegalArgumentException e) {
            // ignore if error
            return Term.TERM_NULL;
        }
    }

    /**
     * JSON serialization skips this getter, so writing a semester out as JSON does not trigger a
     * repository query.
     */
    @Override
    @JsonIgnore
    public Semester getPrevSemester() {
        this.assertPersisted();
        // The lookup uses this semester's id, which is why the persisted check comes first.
        return semesterRepository.getPrevSemester(new SemesterAssoc(this.getId()));
    }

    public void setSemesterRepository(SemesterRepository semesterRepository) {
        this.semesterRepository = semesterRepository;
    }

    /**
     * Compares start dates only, so two different semesters with the same start date compare as
     * equal.
     */
    @Override
    public int compareTo(Semester o) {
        return startDate.compareTo(o.getStartDate());
    }

}
