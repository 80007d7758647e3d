/*
 * Binds the generic ViewModelFactory to Role, RoleAssoc and RoleVm, implemented by
 * RoleVmFactoryImpl as a shallow factory.
 */
package com.mirario.eams.system.role.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.role.app.viewmodel.RoleVm;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

public interface RoleVmFactory extends ViewModelFactory<Role, RoleAssoc, RoleVm> {

}
