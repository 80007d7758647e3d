/*
 * Contract for building HolidaySearchVm view models from Holiday domain objects keyed by
 * HolidayAssoc. It declares nothing beyond ViewModelFactory.
 */
package com.mirario.eams.system.holiday.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.holiday.app.viewmodel.HolidaySearchVm;
import com.mirario.eams.system.holiday.domain.model.Holiday;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;

public interface HolidaySearchVmFactory extends ViewModelFactory<Holiday, HolidayAssoc, HolidaySearchVm> {
}
