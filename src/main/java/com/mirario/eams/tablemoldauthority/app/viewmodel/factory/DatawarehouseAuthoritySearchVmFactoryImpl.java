/*
 * Builds search view models for datawarehouse authority records on the deep factory, so each
 * result also carries its linked datawarehouse and authority item. The base class gets the
 * repository and target class from the two accessors. After the flat copies exist, the
 * assembleProperty hook fills in the two nested properties.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DatawarehouseAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.DatawarehouseAuthorityRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatawarehouseAuthoritySearchVmFactoryImpl extends DeepViewModelFactory<DatawarehouseAuthority, DatawarehouseAuthorityAssoc, DatawarehouseAuthoritySearchVm> implements DatawarehouseAuthoritySearchVmFactory {

	@Autowired
	protected DatawarehouseAuthorityRepository datawarehouseAuthorityRepository;


	@Autowired
	protected BaseCodeRepository baseCodeRepository;



	@Autowired
	protected DatawarehouseVmFactory datawarehouseVmFactory;



	/**
	 * Despite the field name, this holds the search-shaped authority item factory. It differs from
	 * the plain AuthorityItemVmFactory used by the non-search datawarehouse authority factory.
	 */
	@Autowired
	protected AuthorityItemSearchVmFactory authorityItemVmFactory;





	@Override
	public RootEntityRepository<DatawarehouseAuthority, DatawarehouseAuthorityAssoc> getRepository() {
		return datawarehouseAuthorityRepository;
	}

	@Override
	public Class<DatawarehouseAuthoritySearchVm> getVmClass() {
		return DatawarehouseAuthoritySearchVm.class;
	}



	@Override
	protected void  assembleProperty(List<DatawarehouseAuthority> domainObjectList, List<DatawarehouseAuthoritySearchVm> deepVmList) {

		

  		// The datawarehouse link is read from each record's association. The collected set of
  		// associations is turned into view models by one call to the datawarehouse factory, and
  		// each result is written through setDatawarehouse.
  		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList
			, model -> model.getDatawarehouseAssoc()
			, propertyAssocSet -> datawarehouseVmFactory.createByAssoc(propertyAssocSet)
			, (deepVm, propertyVm) -> deepVm.setDatawarehouse(propertyVm));

  		// The authority item link follows the same pattern, built by the search-shaped factory and
  		// stored through setAuthorityItem.
  		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList
			, model -> model.getAuthorityItemAssoc()
			, propertyAssocSet -> authorityItemVmFactory.createByAssoc(propertyAssocSet)
			, (deepVm, propertyVm) -> deepVm.setAuthorityItem(propertyVm));

	}



}
