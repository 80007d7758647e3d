/*
 * Declares the contract for building a flat calendar view model from a Calendar domain object or a
 * CalendarAssoc reference.
 */
package com.mirario.eams.system.calendar.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.calendar.app.viewmodel.CalendarVm;
import com.mirario.eams.system.calendar.domain.model.Calendar;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;

public interface CalendarVmFactory extends ViewModelFactory<Calendar, CalendarAssoc, CalendarVm> {

}
