/*
 * Attaches joined data to domain objects already loaded into a map keyed by id.
 * assembleJoinProperty reads raw rows as maps, looks up the domain id and the joined value under
 * upper-cased keys, and passes each pair to a setter. assembleEntityJoinProperty groups typed rows
 * by their root id and gives each domain object its whole group in one setter call.
 */
package com.mirario.eams.infras.domain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public abstract class DomainAssembleHelper {

    private DomainAssembleHelper() {}

    /**
     * 领域对象转换逻辑中的关联组装辅助方法
     *
     * @param id2domainMap 带关联的主领域对象， key=主对象id
     * @param resultSet 用sql查询出的关联信息
     * @param domainIdKey 主领域对象主键
     * @param joinPropKey 查询结果中组装对象
     * @param joinAssocsSetter 领域对象中组装方法
     */
    public static <DOMAIN extends RootEntity> void assembleJoinProperty(
            Map<Long, DOMAIN> id2domainMap,
            List<HashMap> resultSet,
            String domainIdKey,
            String joinPropKey,
            BiConsumer<DOMAIN, Object> joinAssocsSetter) {
        for (HashMap result : resultSet) {
            // Keys are upper-cased before lookup, so domainIdKey "id" reads "ID". Any Number type
            // in the row is accepted as the id.
            Long domainId = ((Number)result.get(domainIdKey.toUpperCase())).longValue();
            Object joinProperty = result.get(joinPropKey.toUpperCase());
            DOMAIN department = id2domainMap.get(domainId);
            // A row is skipped only when both the domain object and the value are null, so the
            // setter may receive a null for either one.
            if (department == null && joinProperty == null) {
                continue;
            }

            joinAssocsSetter.accept(department, joinProperty);

        }
    }

    public static <DOMAIN extends RootEntity, ENTITY>
    void assembleEntityJoinProperty(
            Map<Long, DOMAIN> id2domainMap,
            List<ENTITY> resultSet,
            Function<ENTITY, Long> entityRootIdGetter,
            BiConsumer<DOMAIN, List<ENTITY>> entitySetter) {
        // groupingBy throws NullPointerException if any row yields a null root id.
        Map<Long, List<ENTITY>> idEntityMap = resultSet.stream().collect(Collectors.groupingBy(entityRootIdGetter));
        for (Map.Entry<Long, List<ENTITY>> longListEntry : idEntityMap.entrySet()) {
            Long id = longListEntry.getKey();
            List<ENTITY> value = longListEntry.getValue();
            DOMAIN domainObject = id2domainMap.get(id);
            // Groups without a loaded domain object are dropped, and domain objects with no rows
            // are never passed to the setter.
            if (domainObject == null) {
                continue;
            }
            entitySetter.accept(domainObject, value);
        }
    }

}
