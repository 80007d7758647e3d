package com.mirario.eams.datadisplayparent.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

/**
 * Root entity for a group that DataDisplay records point to through their parent association.
 */
public interface DataDisplayParent extends PersistableEntity, RootEntity<DataDisplayParent> {
    /**
     * 获取 name
     */
    String getName();

    /**
     * 设置 name
     */
    void setName(String name);

    /**
     * 获取 ext1
     */
    String getExt1();

    /**
     * 设置 ext1
     */
    void setExt1(String ext1);

    /**
     * 获取 是否显示
     */
    boolean isDisplay();

    /**
     * 设置 是否显示
     */
    void setDisplay(boolean display);
}
