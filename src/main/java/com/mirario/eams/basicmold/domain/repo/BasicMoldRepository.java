/*
 * Defines the mold repository contract: model creation plus root-entity storage keyed by
 * BasicMoldAssoc. It declares no extra lookups.
 */
package com.mirario.eams.basicmold.domain.repo;

import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

public interface BasicMoldRepository extends
		RootModelFactory<BasicMold>,RootEntityRepository<BasicMold,BasicMoldAssoc> {

}
