/*
 * Builds HolidayInfoVm lists by first delegating to the search-level factory and then copying each
 * search view model into the info type with the inherited mapper. The repository and view-model
 * class it reports tie it to Holiday data. Its assembleProperty hook has an empty body, so the
 * info view models carry exactly what the search factory produced.
 */
package com.mirario.eams.system.holiday.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.holiday.app.viewmodel.HolidayInfoVm;
import com.mirario.eams.system.holiday.app.viewmodel.HolidaySearchVm;
import com.mirario.eams.system.holiday.domain.model.Holiday;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;
import com.mirario.eams.system.holiday.domain.repo.HolidayRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HolidayInfoVmFactoryImpl extends DeepViewModelFactory<Holiday, HolidayAssoc, HolidayInfoVm>
	implements HolidayInfoVmFactory {

	@Autowired
	protected HolidayRepository holidayRepository;
	@Autowired
	protected HolidaySearchVmFactory holidaySearchVmFactory;

	@Override
	public RootEntityRepository<Holiday, HolidayAssoc> getRepository() {
		return holidayRepository;
	}

	@Override
	public Class<HolidayInfoVm> getVmClass() {
		return HolidayInfoVm.class;
	}

	@Override
	public List<HolidayInfoVm> create(List<Holiday> domainObjectList) {

		// Reuses the search factory so that info view models start from the same properties that
		// factory fills.
		List<HolidaySearchVm> searchVmList = holidaySearchVmFactory.create(domainObjectList);

		// Copies each search view model into a new HolidayInfoVm. Stream order is kept, so
		// position i still pairs with domainObjectList position i when the search factory returns
		// one view model per domain object.
		List<HolidayInfoVm> deepVmList = searchVmList.stream()
				.map(vm -> mapper.map(vm, HolidayInfoVm.class))
				.collect(Collectors.toList());

		// Runs after mapping because it receives the info view models paired by position with
		// their domain objects.
		this.assembleProperty(domainObjectList, deepVmList);

		return deepVmList;
	}

	/**
	 * The body is empty, so no info-level properties are added beyond the mapped search
	 * properties.
	 */
	@Override
	protected void assembleProperty(List<Holiday> domainObjectList, List<HolidayInfoVm> deepVmList) {

	}
}
