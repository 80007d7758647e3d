package com.mirario.eams.system.tag.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nDto;

/**
 * 标签视图模型: id, names and the entity type the tag is for.
 */
public class TagVm extends RootI18nDto {

    private static final long serialVersionUID = 5210283413578624306L;

    /**
     * The entity type this tag is for. TagDeepVmFactoryImpl looks up its Chinese name by this
     * value.
     */
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
