/*
 * Declares the contract for turning a collection of data permissions into a list of deep view
 * models.
 */
package com.mirario.eams.system.account.app.viewmodel.factory;

import com.mirario.eams.system.account.app.viewmodel.DataPermissionDeepVm;
import com.mirario.eams.system.account.domain.model.DataPermission;

import java.util.Collection;
import java.util.List;

public interface DataPermissionDeepVmFactory{
    List<DataPermissionDeepVm> create(Collection<DataPermission> dataPermissions);
}
