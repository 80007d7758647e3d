/*
 * Declares the factory contract that turns DataFieldAuthority domain objects, with
 * DataFieldAuthorityAssoc as their association type, into DataFieldAuthorityInfoVm view models; it
 * adds no members of its own.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DataFieldAuthorityInfoVm;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityAssoc;

public interface DataFieldAuthorityInfoVmFactory extends
        ViewModelFactory<DataFieldAuthority, DataFieldAuthorityAssoc, DataFieldAuthorityInfoVm> {
}
