/*
 * Declares the factory contract that turns AuthorityItem domain objects, with AuthorityItemAssoc
 * as their association type, into AuthorityItemInfoVm view models, adding nothing beyond
 * ViewModelFactory.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.AuthorityItemInfoVm;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public interface AuthorityItemInfoVmFactory extends
        ViewModelFactory<AuthorityItem, AuthorityItemAssoc, AuthorityItemInfoVm> {
}
