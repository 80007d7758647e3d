/*
 * Form data for a new semester: its calendar, code and names, season, school year, date range and
 * flags.
 */
package com.mirario.eams.system.calendar.app.command;

import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.Season;

import org.joda.time.LocalDate;
import org.springframework.format.annotation.DateTimeFormat;

import lombok.Getter;
import lombok.Setter;

/**
 * 学期新增表单; the fields map by name onto SemesterModel.
 */
@Getter
@Setter
public class SemesterSaveCommand {

    private CalendarAssoc calendarAssoc;

    private String code;

    private String nameZh;

    private String nameEn;

    private Season season;

    private String schoolYear;

    /**
     * Spring binds request text such as "2020-09-01" to this date.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private LocalDate startDate;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private LocalDate endDate;

    private boolean enabled;

    private boolean weekStartOnSunday;

    /**
     * Defaults to true, so it stays true when the request leaves it out; the other two flags
     * default to false.
     */
    private boolean countInTerm = true;

}
