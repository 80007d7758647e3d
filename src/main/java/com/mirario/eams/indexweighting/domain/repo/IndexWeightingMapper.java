package com.mirario.eams.indexweighting.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingModel;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 指标权重设置Mapper接口
 */
@MybatisMapper
public interface IndexWeightingMapper extends RootEntityMapper<IndexWeighting> {

    /**
     * 获取权重信息
     *
     * @param indexsAssocList 指标id集合
     * @param departmentIds 院系id集合
     * @return 指标权重集合
     */
    List<IndexWeighting> getWeitingInfo(@Param("ids") Long[] indexsAssocList,
                                        @Param("departIds") Long[] departmentIds);

    /**
     * 返回所有指标权重
     *
     * @return 指标权重集合
     */
    List<IndexWeighting> getAll();

    /**
     * 保存一堆指标权重
     * @param indexWeightingModels 指标权重集合
     */
    void insertBatch(@Param("indexWeightingModels") List<IndexWeightingModel> indexWeightingModels);

    /**
     * 根据指标及院系获取指标权重
     * @param indexsAssoc 指标
     * @param departmentAssoc 院系
     * @return 指标权重
     */
    IndexWeighting getByIndexAndDepart(@Param("indexsAssoc") IndexsAssoc indexsAssoc,
                                       @Param("departmentAssoc") DepartmentAssoc departmentAssoc);
}
