package com.mirario.eams.system.tag.domain.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 可打标签的实体类型: one row of TAG_META, the entity type a Tag is made for.
 */
@Getter
@Setter
public class TagMeta implements Serializable {

    private static final long serialVersionUID = 6134583217403317519L;

    /**
     * The key that TagMetaVmFactoryImpl and TagDeepVmFactoryImpl match against
     * Tag.getEntityType().
     */
    private String entityType;

    private String nameZh;

    private String nameEn;

}
