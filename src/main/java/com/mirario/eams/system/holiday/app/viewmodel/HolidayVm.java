/*
 * A holiday as views show it: the names from the base class plus a date.
 */
package com.mirario.eams.system.holiday.app.viewmodel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.mirario.eams.infras.dto.RootI18nDto;

import org.joda.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class HolidayVm extends RootI18nDto {

	private static final long serialVersionUID = -3394637446571862393L;

	/**
	 * Jackson writes the date as text such as "2021-10-01".
	 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	protected LocalDate date;

}
