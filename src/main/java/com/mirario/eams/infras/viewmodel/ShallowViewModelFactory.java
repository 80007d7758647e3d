/*
 * Maps domain aggregates straight to view models of getVmClass with the injected ObjectMapper, one
 * at a time and without assembling related data. Creation from associations first loads the
 * aggregates through getRepository and then takes the same mapping path.
 */
package com.mirario.eams.infras.viewmodel;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.objectmapper.ObjectMapper;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;

public abstract class ShallowViewModelFactory<ROOT extends RootEntity<ROOT>,
        ASSOC extends Association<ROOT>,
        VM>
        implements ViewModelFactory<ROOT, ASSOC, VM> {
	protected MessageSource messageSource;
	protected ObjectMapper mapper;

	public abstract RootEntityRepository<ROOT, ASSOC> getRepository();

	public abstract Class<VM> getVmClass();

	@Override
	public VM create(ROOT domainObject) {
		if (domainObject == null) return null;
		return mapper.map(domainObject, this.getVmClass());
	}

	@Override
	public List<VM> create(List<ROOT> domainObjectList) {
		if (CollectionUtils.isEmpty(domainObjectList)) return Collections.emptyList();
		// Each element goes through the single create, so a null element yields a null entry at
		// the same position.
		return domainObjectList.stream().map(this::create).collect(Collectors.toList());
	}

	@Override
	public VM createByAssoc(ASSOC domainObjectAssoc) {
		return create(getRepository().getByAssoc(domainObjectAssoc));
	}

	@Override
	public List<VM> createByAssoc(Collection<ASSOC> domainObjectAssocs) {
		// An empty or null collection returns early without querying the repository.
		if (CollectionUtils.isEmpty(domainObjectAssocs)) return Collections.emptyList();
		return create(getRepository().getByAssocs(domainObjectAssocs));
	}

	@Autowired
	public void setMapper(ObjectMapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

}
