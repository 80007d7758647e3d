/*
 * Static helpers that fill one property on each deep view model in a batch while calling the
 * related-view-model generator only once per batch. Each method keys the deep view models and the
 * domain objects by id and gathers the distinct associations. It builds their view models in one
 * call, matches them back to each domain id by association id, and passes the result to the
 * setter.
 */
package com.mirario.eams.infras.viewmodel;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.domain.RootEntity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class DeepVmAssembleHelper {

	private DeepVmAssembleHelper() {
	}

	public static <
            DOMAIN extends RootEntity,
            DEEPVM extends BaseRootEntity,
            PROPASSOC extends Association,
            PROPVM extends BaseRootEntity>
	void assembleSinglePropertyVm(List<DOMAIN> domainList,
	                              List<DEEPVM> deepVmList,
	                              Function<DOMAIN, PROPASSOC> domainPropertyAssocGetter,
	                              Function<Set<PROPASSOC>, List<PROPVM>> propertyVmListGenerator,
	                              BiConsumer<DEEPVM, PROPVM> deepVmPropertySetter) {
		// Collectors.toMap throws IllegalStateException if two view models share an id, so each id
		// must appear once in the batch; the same holds for the domain list below.
		Map<Long, DEEPVM> domainId2deepVm = deepVmList.stream().collect(Collectors.toMap(BaseRootEntity::getId, deepVm -> deepVm));

		Map<Long, PROPASSOC> domainId2propAssoc =
				domainList.stream()
				          .filter(d -> domainPropertyAssocGetter.apply(d) != null)
				          .collect(Collectors.toMap(RootEntity::getId, domain -> domainPropertyAssocGetter.apply(domain)));

		Set<PROPASSOC> propertyAssocSet = new HashSet<>(domainId2propAssoc.values());
		List<PROPVM> propertyVmSet = propertyVmListGenerator.apply(propertyAssocSet);

		Map<Long, PROPVM> domainId2propertyVm = new HashMap<>();
		for (Map.Entry<Long, PROPASSOC> entry: domainId2propAssoc.entrySet()) {
			Long domainId = entry.getKey();
			PROPASSOC propassoc = entry.getValue();
			// An association with no generated view model of the same id yields null, and the
			// setter below is still called with that null.
			Optional<PROPVM> propertyVmOptional = propertyVmSet.stream().filter(p -> p.getId().equals(propassoc.getId())).findFirst();
			domainId2propertyVm.put(domainId, propertyVmOptional.orElse(null));
		}

		domainId2propertyVm.forEach((domainId, propertyVm) -> {
			DEEPVM deepVm = domainId2deepVm.get(domainId);
			if (deepVm != null) {
				deepVmPropertySetter.accept(deepVm, propertyVm);
			}
		});
	}

	public static <
            DOMAIN extends RootEntity,
            DEEPVM extends BaseRootEntity>
	void assembleCollectionPropertyVm(List<DOMAIN> domainList,
	                                  List<DEEPVM> deepVmList,
	                                  Function<DOMAIN, Collection> domainPropertyAssocCollectionGetter,
	                                  Function<Set, List> propertyVmListGenerator,
	                                  BiConsumer<DEEPVM, List> deepVmPropertyCollectionSetter) {

		Map<Long, DEEPVM> domainId2deepVm = deepVmList.stream().collect(Collectors.toMap(BaseRootEntity::getId, deepVm -> deepVm));

		Map<Long, Collection> domainId2propAssoc =
				domainList.stream()
                          .filter(d -> CollectionUtils.isNotEmpty(domainPropertyAssocCollectionGetter.apply(d)))
						  .collect(Collectors.toMap(RootEntity::getId, domain -> domainPropertyAssocCollectionGetter.apply(domain)));

		// Flattening into one set sends an association shared by several domains to the generator
		// only once.
		Set<Object> propertyAssocSet = (Set<Object>) domainId2propAssoc.values().stream().flatMap(Collection::stream).collect(Collectors.toSet());
		Collection propertyVmSet = propertyVmListGenerator.apply(propertyAssocSet);

		Map<Long, List> domainId2propertyVmSet = new HashMap<>();
		for (Map.Entry<Long, Collection> entry: domainId2propAssoc.entrySet()) {
			Long domainId = entry.getKey();
			Set<Long> propAssocIdSet = (Set<Long>) entry.getValue().stream().map(p -> ((Association) p).getId()).collect(Collectors.toSet());
			// The result keeps the generator's order, not the domain's: for associations 5 and 7
			// and generated view models 7, 5, 9, the list is 7, 5.
			List domainPropertyVmList = (List) propertyVmSet.stream().filter(p -> propAssocIdSet.contains(((BaseRootEntity) p).getId())).collect(Collectors.toList());
			domainId2propertyVmSet.put(domainId, domainPropertyVmList);
		}

		domainId2propertyVmSet.forEach((domainId, propertyVmList) -> {
			DEEPVM deepVm = domainId2deepVm.get(domainId);
			if (deepVm != null) {
				deepVmPropertyCollectionSetter.accept(deepVm, propertyVmList);
			}
		});
	}
}
