package com.mirario.eams.datadisplay.domain.model;

import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

/**
 * Root entity for one displayed data item; it points at a parent group through
 * DataDisplayParentAssoc and at an index system through IndexsAssoc, both held as id references
 * rather than loaded objects.
 */
public interface DataDisplay extends PersistableEntity, RootEntity<DataDisplay> {
    /**
     * 获取 TYPE
     */
    Long getType();

    /**
     * 设置 TYPE
     */
    void setType(Long type);

    /**
     * 获取 父id
     */
    DataDisplayParentAssoc getParentDisplayAssoc();

    /**
     * 设置 父id
     */
    void setParentDisplayAssoc(DataDisplayParentAssoc parentDisplayAssoc);

    /**
     * 获取 指标体系id
     */
    IndexsAssoc getIndexsAssoc();

    /**
     * 设置 指标体系id
     */
    void setIndexsAssoc(IndexsAssoc indexsAssoc);

    /**
     * 获取 变化趋势
     */
    Boolean getChangeTrend();

    /**
     * 设置 变化趋势
     */
    void setChangeTrend(Boolean changeTrend);

    /**
     * 获取 预警值
     */
    String getWarningValue();

    /**
     * 设置 预警值
     */
    void setWarningValue(String warningValue);

    /**
     * 获取 排序
     */
    Long getOrders();

    /**
     * 设置 排序
     */
    void setOrders(Long orders);

    /**
     * 获取 ext1
     */
    String getExt1();

    /**
     * 设置 ext1
     */
    void setExt1(String ext1);

    /**
     * 获取 ext2
     */
    String getExt2();

    /**
     * 设置 ext2
     */
    void setExt2(String ext2);

    /**
     * 获取 ext3
     */
    String getExt3();

    /**
     * 设置 ext3
     */
    void setExt3(String ext3);
}
