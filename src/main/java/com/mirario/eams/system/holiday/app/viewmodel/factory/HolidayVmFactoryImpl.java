/*
 * Spring component that builds HolidayVm view models through ShallowViewModelFactory, supplying
 * only the holiday repository and the view-model class. Unlike the search and info factories, it
 * overrides no assembly hook.
 */
package com.mirario.eams.system.holiday.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.holiday.app.viewmodel.HolidayVm;
import com.mirario.eams.system.holiday.domain.model.Holiday;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;
import com.mirario.eams.system.holiday.domain.repo.HolidayRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HolidayVmFactoryImpl extends ShallowViewModelFactory<Holiday, HolidayAssoc, HolidayVm> implements HolidayVmFactory {

	@Autowired
	protected HolidayRepository holidayRepository;

	@Override
	public RootEntityRepository<Holiday, HolidayAssoc> getRepository() {
		return holidayRepository;
	}

	/**
	 * The class the shallow base factory is given as the target view-model type.
	 */
	@Override
	public Class<HolidayVm> getVmClass() {
		return HolidayVm.class;
	}
}
