/*
 * Static stream helpers that turn collections of root entities or associations into id sets or an
 * id-keyed map, skipping null elements; the only constructor is private, so the class is never
 * instantiated.
 */
package com.mirario.eams.infras.domain;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class RootHelper {

    private RootHelper() {
    }

    /**
     * Equal ids collapse into one set entry, so the result can be smaller than the input; a null
     * collection throws NullPointerException when stream() is called.
     */
    public static <DOMAIN extends BaseRootEntity> Set<Long> collectIds(Collection<DOMAIN> domainList) {
        return domainList.stream()
                .filter(d -> d != null)
                .map(BaseRootEntity::getId)
                .collect(Collectors.toSet());
    }

    public static <ASSOC extends Association> Set<Long> collectAssocIds(Collection<ASSOC> assocList) {
        return assocList.stream()
                .filter(d -> d != null)
                .map(Association::getId)
                .collect(Collectors.toSet());
    }

    /**
     * Two non-null entities with the same id make Collectors.toMap throw IllegalStateException
     * instead of one replacing the other.
     */
    public static <DOMAIN extends BaseRootEntity> Map<Long, DOMAIN> createIdMap(List<DOMAIN> domainList) {
        return domainList.stream()
                .filter(d -> d != null)
                .collect(Collectors.toMap(domain -> domain.getId(), deepVm -> deepVm));
    }

}
