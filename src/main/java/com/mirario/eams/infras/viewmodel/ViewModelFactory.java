/*
 * Contract for building view models from domain aggregates, either directly or from associations
 * resolved to aggregates, singly or in lists; extending MessageSourceAware lets Spring inject a
 * message source into each implementation.
 */
package com.mirario.eams.infras.viewmodel;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.RootEntity;

import java.util.Collection;
import java.util.List;

import org.springframework.context.MessageSourceAware;

public interface ViewModelFactory<
        ROOT extends RootEntity<ROOT>,
        ASSOC extends Association<ROOT>,
        VM>
        extends MessageSourceAware {

	VM create(ROOT domainObject);

	List<VM> create(List<ROOT> domainObjectList);

	VM createByAssoc(ASSOC domainObjectAssoc);

	List<VM> createByAssoc(Collection<ASSOC> domainObjectAssocs);

}
