/*
 * Contract for building HolidayInfoVm view models from Holiday domain objects keyed by
 * HolidayAssoc. It declares nothing beyond the generic ViewModelFactory.
 */
package com.mirario.eams.system.holiday.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.holiday.app.viewmodel.HolidayInfoVm;
import com.mirario.eams.system.holiday.domain.model.Holiday;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;

public interface HolidayInfoVmFactory extends ViewModelFactory<Holiday, HolidayAssoc, HolidayInfoVm> {
}
