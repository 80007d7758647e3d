/*
 * Declares the factory contract that turns AuthorityItem domain objects, with AuthorityItemAssoc
 * as their association type, into AuthorityItemSearchVm view models that the info factory copies
 * from.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.AuthorityItemSearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public interface AuthorityItemSearchVmFactory extends
        ViewModelFactory<AuthorityItem, AuthorityItemAssoc, AuthorityItemSearchVm> {
}
