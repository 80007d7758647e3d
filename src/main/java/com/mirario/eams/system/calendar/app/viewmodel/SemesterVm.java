/*
 * Semester data as views show it: code and names from the base class, school year, season, date
 * span, enabled flag and calendar.
 */
package com.mirario.eams.system.calendar.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nCodeDto;
import com.mirario.eams.system.calendar.domain.Season;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 *
 *  学期视图模型
 *
 */
@Getter
@Setter
public class SemesterVm extends RootI18nCodeDto {

	private static final long serialVersionUID = -7805526513226312254L;

	private String schoolYear;

	private Season season;

	/**
	 * Joda dates with no time or zone.
	 */
	private LocalDate startDate;

	private LocalDate endDate;

	private boolean enabled;

	/**
	 * 所属校历, filled by the deep factory.
	 */
	private CalendarVm calendar;

}
