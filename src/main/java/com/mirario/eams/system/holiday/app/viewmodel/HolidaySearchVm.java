/*
 * Holiday search view model that declares only a serial version and inherits all other fields from
 * HolidayVm.
 */
package com.mirario.eams.system.holiday.app.viewmodel;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class HolidaySearchVm extends HolidayVm {
	private static final long serialVersionUID = 6684946499016847246L;
}
