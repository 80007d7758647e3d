/*
 * Holiday info view model that adds only a serial version to HolidaySearchVm and inherits every
 * other field.
 */
package com.mirario.eams.system.holiday.app.viewmodel;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class HolidayInfoVm extends HolidaySearchVm {

	private static final long serialVersionUID = 10768295104667141L;
}
