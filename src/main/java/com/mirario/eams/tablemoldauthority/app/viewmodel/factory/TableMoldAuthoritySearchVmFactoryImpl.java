/*
 * Builds search view models for table mold authority records. After the deep factory has made the
 * flat copies, it attaches the linked table mold and authority item to each one.
 * TableMoldAuthorityInfoVmFactoryImpl starts from this output, so what is attached here is what
 * that factory's mapper copies into the info view models.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;
import com.mirario.eams.tablemoldauthority.app.viewmodel.TableMoldAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.TableMoldAuthorityRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableMoldAuthoritySearchVmFactoryImpl extends DeepViewModelFactory<TableMoldAuthority, TableMoldAuthorityAssoc, TableMoldAuthoritySearchVm> implements TableMoldAuthoritySearchVmFactory {

	@Autowired
	protected TableMoldAuthorityRepository tableMoldAuthorityRepository;


	/**
	 * Used directly to resolve the table mold link, so no table mold view model factory is
	 * involved.
	 */
	@Autowired
	protected TableMoldRepository tableMoldRepository;



	@Autowired
	protected AuthorityItemSearchVmFactory authorityItemSearchVmFactory;

	@Override
	public RootEntityRepository<TableMoldAuthority, TableMoldAuthorityAssoc> getRepository() {
		return tableMoldAuthorityRepository;
	}

	@Override
	public Class<TableMoldAuthoritySearchVm> getVmClass() {
		return TableMoldAuthoritySearchVm.class;
	}



	@Override
	protected void  assembleProperty(List<TableMoldAuthority> domainObjectList, List<TableMoldAuthoritySearchVm> deepVmList) {

		

  		// Unlike the other links, the table mold set is resolved with the repository's
  		// getByAssocs. As a result, setTableMold receives whatever that lookup returns rather than
  		// a view model built by a factory.
  		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList
			, model -> model.getTableMoldAssoc()
			, propertyAssocSet -> tableMoldRepository.getByAssocs(propertyAssocSet)
			, (deepVm, propertyVm) -> deepVm.setTableMold(propertyVm));

  		// The authority item link is built by the search-shaped authority item factory and stored
  		// with setAuthorityItem.
  		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList
			, model -> model.getAuthorityItemAssoc()
			, propertyAssocSet -> authorityItemSearchVmFactory.createByAssoc(propertyAssocSet)
			, (deepVm, propertyVm) -> deepVm.setAuthorityItem(propertyVm));

	}



}
