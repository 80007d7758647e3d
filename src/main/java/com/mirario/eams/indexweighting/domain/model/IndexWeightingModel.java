/*
 * Mutable IndexWeighting implementation holding an index, a department, the default and special
 * weight strings, create and update dates and an order value. Persistence goes through an
 * IndexWeightingRepository that must be set by setIndexWeightingRepository before saveOrUpdate or
 * delete is called; IndexWeightingRepositoryImpl.newModel does this. The repository field is
 * transient, so Java serialization drops it and it must be wired again afterwards.
 */
package com.mirario.eams.indexweighting.domain.model;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import org.joda.time.LocalDate;

/**
 * 指标权重设置Model实现类
 */
public class IndexWeightingModel extends RootModel
    implements IndexWeighting {

    /** 指标 */
    protected IndexsAssoc indexAssoc;

	/** 院系名称 */
    protected DepartmentAssoc departmentAssoc;

	/** 系统默认值 */
    protected String weighting;

	/** 权重特殊值 */
    protected String specialValue;

	/** 更新日期 */
    protected LocalDate updateDate;

	/** 创建日期 */
    protected LocalDate createDate;

    /** 指定顺序 */
    protected int order;

	/* ====================== Repositories ====================== */
    protected transient IndexWeightingRepository indexWeightingRepository;

	/* ====================== Methods ====================== */

    public void saveOrUpdate() {
        // Delegates to the repository's insertOrUpdate with this object; throws
        // NullPointerException if no repository has been wired.
        this.indexWeightingRepository.insertOrUpdate(this);
    }

    public void delete() {
        // Runs assertPersisted first, so the repository delete is reached only once that check
        // passes.
        this.assertPersisted();
        this.indexWeightingRepository.delete(this);
    }

    /* ====================== Getter/Setter ====================== */

    @Override
    public IndexsAssoc getIndexAssoc() {
        return this.indexAssoc;
    }

    @Override
    public void setIndexAssoc(IndexsAssoc indexAssoc) {
        this.indexAssoc = indexAssoc;
    }

    @Override
    public DepartmentAssoc getDepartmentAssoc() {
        return this.departmentAssoc;
    }

    @Override
    public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
        this.departmentAssoc = departmentAssoc;
    }

    @Override
    public String getWeighting() {
        return this.weighting;
    }

    @Override
    public void setWeighting(String weighting) {
        this.weighting = weighting;
    }

    @Override
    public String getSpecialValue() {
        return this.specialValue;
    }

    @Override
    public void setSpecialValue(String specialValue) {
        this.specialValue = specialValue;
    }

    @Override
    public LocalDate getUpdateDate() {
        return this.updateDate;
    }

    @Override
    public void setUpdateDate(LocalDate updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public LocalDate getCreateDate() {
        return this.createDate;
    }

    @Override
    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    /**
     * Called by the repository's wireSpringBeans; without it saveOrUpdate and delete have no
     * repository to use.
     */
    public void setIndexWeightingRepository(
        IndexWeightingRepository indexWeightingRepository) {
        this.indexWeightingRepository = indexWeightingRepository;
    }

    @Override
    public int getOrder() {
        // Primitive int, so a model whose order was never set reports 0 rather than null.
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }
}
