/*
 * Binds the generic ViewModelFactory to Role, RoleAssoc and RoleDeepVm. RoleDeepVmFactoryImpl
 * implements it and fills in the biz type.
 */
package com.mirario.eams.system.role.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.role.app.viewmodel.RoleDeepVm;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

public interface RoleDeepVmFactory extends ViewModelFactory<Role, RoleAssoc, RoleDeepVm> {

}
