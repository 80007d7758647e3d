/*
 * Builds plain view models for table mold authority records on the shallow factory, which is given
 * only the repository and the target class through the two accessors. This class defines no
 * assembleProperty hook. Unlike the search factory, it attaches no linked table mold or authority
 * item.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.TableMoldAuthorityVm;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.TableMoldAuthorityRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableMoldAuthorityVmFactoryImpl extends ShallowViewModelFactory<TableMoldAuthority, TableMoldAuthorityAssoc, TableMoldAuthorityVm> implements TableMoldAuthorityVmFactory {

	@Autowired
	protected TableMoldAuthorityRepository tableMoldAuthorityRepository;

	@Override
	public RootEntityRepository<TableMoldAuthority, TableMoldAuthorityAssoc> getRepository() {
		return tableMoldAuthorityRepository;
	}

	@Override
	public Class<TableMoldAuthorityVm> getVmClass() {
		return TableMoldAuthorityVm.class;
	}



}
