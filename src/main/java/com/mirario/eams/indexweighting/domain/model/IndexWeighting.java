package com.mirario.eams.indexweighting.domain.model;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import org.joda.time.LocalDate;

/**
 * 指标权重设置Model接口
 */
public interface IndexWeighting extends PersistableEntity, RootEntity<IndexWeighting> {

    /**
     * 指标
     * @return 指标
     */
    IndexsAssoc getIndexAssoc();

    /**
     * 指标
     * @param indexAssoc 指标
     */
    void setIndexAssoc(IndexsAssoc indexAssoc);

    /**
     * 院系名称
     * @return 院系名称
     */
    DepartmentAssoc getDepartmentAssoc();

    /**
     * 院系名称
     * @param departmentAssoc 院系名称
     */
    void setDepartmentAssoc(DepartmentAssoc departmentAssoc);

    /**
     * 系统默认值
     * @return 系统默认值
     */
    String getWeighting();

    /**
     * 系统默认值
     * @param weighting 系统默认值
     */
    void setWeighting(String weighting);

    /**
     * 权重特殊值
     * @return 权重特殊值
     */
    String getSpecialValue();

    /**
     * 权重特殊值
     * @param specialValue 权重特殊值
     */
    void setSpecialValue(String specialValue);

    /**
     * 更新日期
     * @return 更新日期
     */
    LocalDate getUpdateDate();

    /**
     * 更新日期
     * @param updateDate 更新日期
     */
    void setUpdateDate(LocalDate updateDate);

    /**
     * 创建日期
     * @return 创建日期
     */
    LocalDate getCreateDate();

    /**
     * 创建日期
     * @param createDate 创建日期
     */
    void setCreateDate(LocalDate createDate);

    /**
     * 指定顺序
     * @return 指定顺序
     */
    int getOrder();

    /**
     * 指定顺序
     * @param order 指定顺序
     */
    void setOrder(int order);
}
