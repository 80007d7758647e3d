/*
 * Declares the factory contract that turns DataFieldAuthority domain objects, with
 * DataFieldAuthorityAssoc as their association type, into plain DataFieldAuthorityVm view models.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DataFieldAuthorityVm;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityAssoc;

public interface DataFieldAuthorityVmFactory extends
        ViewModelFactory<DataFieldAuthority, DataFieldAuthorityAssoc, DataFieldAuthorityVm> {
}
