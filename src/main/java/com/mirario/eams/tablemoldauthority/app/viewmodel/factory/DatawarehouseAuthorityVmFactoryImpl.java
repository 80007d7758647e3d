/*
 * Builds the plain view models for datawarehouse authority records through the deep factory, then
 * attaches the linked authority item and datawarehouse to each one. It follows the same shape as
 * the search variant, with two differences. It uses the plain authority item factory rather than
 * the search one. It also writes through setters ending in Vm, so the two view model classes
 * expose differently named properties for the same links.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DatawarehouseAuthorityVm;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.DatawarehouseAuthorityRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatawarehouseAuthorityVmFactoryImpl extends DeepViewModelFactory<DatawarehouseAuthority, DatawarehouseAuthorityAssoc, DatawarehouseAuthorityVm> implements DatawarehouseAuthorityVmFactory {

	@Autowired
	protected DatawarehouseAuthorityRepository datawarehouseAuthorityRepository;




	/**
	 * This is the plain authority item factory, not the search-shaped one, matching the property
	 * on DatawarehouseAuthorityVm that it feeds.
	 */
	@Autowired
	protected AuthorityItemVmFactory authorityItemVmFactory;



	@Autowired
	protected DatawarehouseVmFactory datawarehouseVmFactory;

	@Override
	public RootEntityRepository<DatawarehouseAuthority, DatawarehouseAuthorityAssoc> getRepository() {
		return datawarehouseAuthorityRepository;
	}

	@Override
	public Class<DatawarehouseAuthorityVm> getVmClass() {
		return DatawarehouseAuthorityVm.class;
	}



	@Override
	protected void  assembleProperty(List<DatawarehouseAuthority> domainObjectList, List<DatawarehouseAuthorityVm> deepVmList) {

		

  		// For each record the authority item association is extracted. The gathered set is
  		// converted in one factory call, and each matching view model is stored with
  		// setAuthorityItemVm.
  		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList
			, model -> model.getAuthorityItemAssoc()
			, propertyAssocSet -> authorityItemVmFactory.createByAssoc(propertyAssocSet)
			, (deepVm, propertyVm) -> deepVm.setAuthorityItemVm(propertyVm));

  		// The datawarehouse link is handled the same way and stored with setDatawarehouseVm.
  		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList
			, model -> model.getDatawarehouseAssoc()
			, propertyAssocSet -> datawarehouseVmFactory.createByAssoc(propertyAssocSet)
			, (deepVm, propertyVm) -> deepVm.setDatawarehouseVm(propertyVm));

	}



}
