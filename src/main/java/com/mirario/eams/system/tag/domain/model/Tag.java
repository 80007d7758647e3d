/*
 * Domain model of a tag. It holds a pair of names passed to RootI18nModel, an entity type string,
 * and the set of business-type associations that TagRepositoryImpl writes as link rows.
 * getBizTypeIds reduces those associations to their ids.
 */
package com.mirario.eams.system.tag.domain.model;

import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.RootI18nEntity;
import com.mirario.eams.infras.domain.RootI18nModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

/**
 * 标签
 */
public class Tag extends RootI18nModel implements RootI18nEntity<Tag> {


    private static final long serialVersionUID = 4353973055346191434L;

    /**
     * 实体类型
     */
    @Getter
    @Setter
    private String entityType;

    /**
     * 业务类型，可多选
     */
    @Getter
    @Setter
    private Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();

    public Tag() {
        super();
    }
    public Tag(String nameCn, String nameEn) {
        super(nameCn, nameEn);
    }

    public Tag(Long id) {
        super(id);
    }

    /**
     * The arguments are reordered for the superclass, which takes the id first.
     */
    public Tag(String nameCn, String nameEn, Long id) {
        super(id, nameCn, nameEn);
    }

    /**
     * 获得业务种类id集合
     */
    public Set<Long> getBizTypeIds() {
        // Sized to the association count. It collects each association's id, so two associations
        // that share an id give one entry. With ids 3, 3 and 8 the result is {3, 8}.
        Set<Long> bizTypeIds = new HashSet<>(bizTypeAssocs.size());
        bizTypeIds.addAll(bizTypeAssocs.stream().map(AssociationBase::getId).collect(Collectors.toList()));
        return bizTypeIds;
    }
}
