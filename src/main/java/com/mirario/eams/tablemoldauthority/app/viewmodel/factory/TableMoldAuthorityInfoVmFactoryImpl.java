/*
 * Produces detail view models for table mold authority records by reusing the search factory's
 * output instead of assembling links itself. The search factory attaches the table mold and
 * authority item. The inherited mapper then copies each search view model into an info view model,
 * and the empty assembleProperty hook adds nothing further.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.TableMoldAuthorityInfoVm;
import com.mirario.eams.tablemoldauthority.app.viewmodel.TableMoldAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.TableMoldAuthorityRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableMoldAuthorityInfoVmFactoryImpl extends DeepViewModelFactory<TableMoldAuthority, TableMoldAuthorityAssoc, TableMoldAuthorityInfoVm> implements TableMoldAuthorityInfoVmFactory {

	@Autowired
	protected TableMoldAuthorityRepository tableMoldAuthorityRepository;





	@Autowired
	protected TableMoldAuthoritySearchVmFactory tableMoldAuthoritySearchVmFactory;

	@Override
	public RootEntityRepository<TableMoldAuthority, TableMoldAuthorityAssoc> getRepository() {
		return tableMoldAuthorityRepository;
	}

	@Override
	public Class<TableMoldAuthorityInfoVm> getVmClass() {
		return TableMoldAuthorityInfoVm.class;
	}



	/**
	 * Overrides the base create so that the nested properties come from the search factory. The
	 * returned list has one info view model per search view model, in the same order as the search
	 * factory's list.
	 */
	@Override
	public List<TableMoldAuthorityInfoVm> create(List<TableMoldAuthority> domainObjectList) {


		List<TableMoldAuthoritySearchVm> searchVmList = tableMoldAuthoritySearchVmFactory.create(domainObjectList);

		List<TableMoldAuthorityInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, TableMoldAuthorityInfoVm.class)).collect(Collectors.toList());

		this.assembleProperty(domainObjectList, deepVmList);

		return deepVmList;
	}



	/**
	 * Left empty, so each info view model holds only what the mapper copied from its search view
	 * model in create.
	 */
	protected void  assembleProperty(List<TableMoldAuthority> domainObjectList, List<TableMoldAuthorityInfoVm> deepVmList) {

	}



}
