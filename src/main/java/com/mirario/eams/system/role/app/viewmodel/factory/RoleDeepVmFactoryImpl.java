/*
 * Builds RoleDeepVm objects on top of DeepViewModelFactory, which is given the view model class
 * and the RoleRepository to load roles from. Beyond the shallow fields, assembleProperty attaches
 * each role's biz type view model.
 */
package com.mirario.eams.system.role.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.biztype.app.viewmodel.factory.BizTypeVmFactory;
import com.mirario.eams.system.role.app.viewmodel.RoleDeepVm;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RoleDeepVmFactoryImpl
		extends DeepViewModelFactory<Role, RoleAssoc, RoleDeepVm>
		implements RoleDeepVmFactory {

	@Autowired
	protected RoleRepository roleRepository;
	@Autowired
	protected BizTypeVmFactory bizTypeVmFactory;
	@Override
	public Class<RoleDeepVm> getVmClass() { return RoleDeepVm.class; }

	@Override
    public RootEntityRepository<Role, RoleAssoc> getRepository() { return roleRepository; }

    @Override
    protected void assembleProperty(List<Role> domainObjectList, List<RoleDeepVm> deepVmList) {
            // For the given roles and their view models, the helper reads each role's biz type
            // association and turns the association set into BizTypeVms with
            // bizTypeVmFactory.createByAssoc. It then sets each result on the matching deep view
            // model.
            DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                model -> model.getBizTypeAssoc()
                ,propertyAssocSet -> bizTypeVmFactory.createByAssoc(propertyAssocSet)
                ,(deepVm,propertyVm) -> deepVm.setBizType(propertyVm)
            );

    }

}
