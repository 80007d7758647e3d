/*
 * Declares the factory contract that turns DataFieldAuthority domain objects, with
 * DataFieldAuthorityAssoc as their association type, into DataFieldAuthoritySearchVm view models
 * that the info factory consumes.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DataFieldAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityAssoc;

public interface DataFieldAuthoritySearchVmFactory extends
        ViewModelFactory<DataFieldAuthority, DataFieldAuthorityAssoc, DataFieldAuthoritySearchVm> {


}
