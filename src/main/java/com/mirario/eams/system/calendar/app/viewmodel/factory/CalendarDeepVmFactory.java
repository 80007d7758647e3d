/*
 * Declares the contract for building a calendar's deep view model from either a Calendar domain
 * object or a CalendarAssoc reference.
 */
package com.mirario.eams.system.calendar.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.calendar.app.viewmodel.CalendarDeepVm;
import com.mirario.eams.system.calendar.domain.model.Calendar;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;

public interface CalendarDeepVmFactory extends ViewModelFactory<Calendar, CalendarAssoc, CalendarDeepVm> {
	
}
