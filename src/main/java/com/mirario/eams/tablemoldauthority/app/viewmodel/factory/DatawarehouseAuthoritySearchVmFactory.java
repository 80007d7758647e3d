/*
 * Declares the factory contract that turns DatawarehouseAuthority domain objects, with
 * DatawarehouseAuthorityAssoc as their association type, into DatawarehouseAuthoritySearchVm view
 * models that the info factory copies from.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DatawarehouseAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityAssoc;

public interface DatawarehouseAuthoritySearchVmFactory extends
        ViewModelFactory<DatawarehouseAuthority, DatawarehouseAuthorityAssoc, DatawarehouseAuthoritySearchVm> {
}
