/*
 * Turns domain aggregates into deep view models. The injected ObjectMapper maps each object to the
 * class from getVmClass, then a subclass's assembleProperty fills in related data for a whole
 * batch at once. Single creation, list creation and creation from associations loaded through
 * getRepository all end in the batched list path. The mapper and message source are set by
 * injection before any create call, and getText reads labels in the current thread's locale.
 */
package com.mirario.eams.infras.viewmodel;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.i18n.SafeMessageSource;
import com.mirario.eams.infras.objectmapper.ObjectMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

public abstract class DeepViewModelFactory<
        ROOT extends RootEntity<ROOT>,
        ASSOC extends Association<ROOT>,
        DEEPVM>
        implements ViewModelFactory<ROOT, ASSOC, DEEPVM> {
	protected SafeMessageSource messageSource;
	protected ObjectMapper mapper;

	public abstract Class<DEEPVM> getVmClass();

	public abstract RootEntityRepository<ROOT, ASSOC> getRepository();

	protected abstract void assembleProperty(List<ROOT> domainObjectList, List<DEEPVM> deepVmList);

	@Override
	public DEEPVM create(ROOT domainObject) {
		if (domainObject == null) return null;
		// Reuses the batch path with a one-element list so subclasses implement assembly only
		// once; the result holds exactly one element.
		return create(Collections.singletonList(domainObject)).get(0);
	}

	@Override
	public List<DEEPVM> create(List<ROOT> domainObjectList) {
		if (CollectionUtils.isEmpty(domainObjectList)) return Collections.emptyList();

		List<DEEPVM> deepVmList = new ArrayList<>(domainObjectList.size());

		// map and assemble in batches of at most 1000 domain objects
		int step = 1000;
		for (int i = 0; i < domainObjectList.size(); i += step) {
			List<ROOT> subDomainObjectList = domainObjectList.subList(i, Math.min(i + step, domainObjectList.size()));
			List<DEEPVM> subDeepVmList = subDomainObjectList.stream()
			        .map(d -> mapper.map(d, this.getVmClass()))
			        .collect(Collectors.toList());
			// Both lists have the same size and order here, so the subclass can pair them by
			// position or by id.
			assembleProperty(subDomainObjectList, subDeepVmList);
			deepVmList.addAll(subDeepVmList);
		}

		return deepVmList;
	}

	@Override
	public DEEPVM createByAssoc(ASSOC domainObjectAssoc) {
		return create(getRepository().getByAssoc(domainObjectAssoc));
	}

	@Override
	public List<DEEPVM> createByAssoc(Collection<ASSOC> domainObjectAssocs) {
		return create(getRepository().getByAssocs(domainObjectAssocs));
	}

	protected String getText(String key) {
		return messageSource.getText(key, LocaleContextHolder.getLocale());
	}

	@Autowired
	public void setMapper(ObjectMapper mapper) {
		this.mapper = mapper;
	}

	@Autowired
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = new SafeMessageSource(messageSource);
	}
}
