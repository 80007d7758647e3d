/*
 * Declares the factory contract that turns AuthorityItem domain objects, with AuthorityItemAssoc
 * as their association type, into plain AuthorityItemVm view models.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.AuthorityItemVm;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public interface AuthorityItemVmFactory extends
        ViewModelFactory<AuthorityItem, AuthorityItemAssoc, AuthorityItemVm> {

}
