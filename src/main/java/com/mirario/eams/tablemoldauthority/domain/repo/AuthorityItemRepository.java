/*
 * Repository contract for AuthorityItem that joins the model factory with root-entity persistence
 * keyed by AuthorityItemAssoc, and adds no methods of its own.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public interface AuthorityItemRepository
   extends
      RootModelFactory<AuthorityItem>,
      RootEntityRepository <AuthorityItem, AuthorityItemAssoc> {

}
