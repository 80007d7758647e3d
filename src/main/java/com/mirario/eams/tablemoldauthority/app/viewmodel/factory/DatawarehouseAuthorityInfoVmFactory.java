/*
 * Declares the factory contract that turns DatawarehouseAuthority domain objects, with
 * DatawarehouseAuthorityAssoc as their association type, into DatawarehouseAuthorityInfoVm view
 * models; it adds no members of its own.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DatawarehouseAuthorityInfoVm;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityAssoc;

public interface DatawarehouseAuthorityInfoVmFactory extends
        ViewModelFactory<DatawarehouseAuthority, DatawarehouseAuthorityAssoc, DatawarehouseAuthorityInfoVm> {
}
