/*
 * Spring component that produces HolidaySearchVm lists for Holiday domain objects through
 * DeepViewModelFactory. It supplies the holiday repository and the target view-model class.
 * Because assembleProperty is left empty, the result holds only what the base factory builds.
 */
package com.mirario.eams.system.holiday.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.holiday.app.viewmodel.HolidaySearchVm;
import com.mirario.eams.system.holiday.domain.model.Holiday;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;
import com.mirario.eams.system.holiday.domain.repo.HolidayRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HolidaySearchVmFactoryImpl extends DeepViewModelFactory<Holiday, HolidayAssoc, HolidaySearchVm>
	implements HolidaySearchVmFactory {

	@Autowired
	protected HolidayRepository holidayRepository;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;


	/**
	 * Hands the base factory the injected holiday repository as its source of Holiday data.
	 */
	@Override
	public RootEntityRepository<Holiday, HolidayAssoc> getRepository() {
		return holidayRepository;
	}

	@Override
	public Class<HolidaySearchVm> getVmClass() {
		return HolidaySearchVm.class;
	}

	/**
	 * The body is empty, so no extra properties are assembled onto the search view models.
	 */
	@Override
	protected void assembleProperty(List<Holiday> domainObjectList, List<HolidaySearchVm> deepVmList) {

	}

}
