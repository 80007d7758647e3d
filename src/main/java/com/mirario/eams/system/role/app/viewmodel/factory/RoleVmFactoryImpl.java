/*
 * Builds plain RoleVm objects through ShallowViewModelFactory, which takes its view model class
 * and its repository from the two overrides.
 */
package com.mirario.eams.system.role.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.role.app.viewmodel.RoleVm;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RoleVmFactoryImpl
		extends ShallowViewModelFactory<Role, RoleAssoc, RoleVm>
		implements RoleVmFactory {

	private RoleRepository roleRepository;

	@Override
	public RootEntityRepository<Role, RoleAssoc> getRepository() { return roleRepository; }

	@Override
	public Class<RoleVm> getVmClass() { return RoleVm.class; }

	/**
	 * The repository arrives by setter injection; until Spring calls this setter, getRepository
	 * returns null.
	 */
	@Autowired
	public void setRoleRepository(RoleRepository roleRepository) {
		this.roleRepository = roleRepository;
	}
}
