package com.mirario.eams.indexweighting.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingModel;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

/**
 *
 * 指标权重设置Repository接口
 */

public interface IndexWeightingRepository extends
        RootModelFactory<IndexWeighting>,
		RootEntityRepository<IndexWeighting,IndexWeightingAssoc> {

    /**
     * 返回所有指标权重
     * @return 指标权重集合
     */
    List<IndexWeighting> getAll();

    /**
     * 获取下一个指标权重ID
     * @return ID
     */
    Long getNextId();

    /**
     * 保存一堆指标权重
     * @param indexWeightingModels 指标权重集合
     */
    void insertBatch(List<IndexWeightingModel> indexWeightingModels);

    /**
     * 根据指标及院系获取指标权重
     * @param indexsAssoc 指标
     * @param departmentAssoc 院系
     * @return 指标权重
     */
    IndexWeighting getByIndexAndDepart(IndexsAssoc indexsAssoc, DepartmentAssoc departmentAssoc);
}
