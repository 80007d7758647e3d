/*
 * MyBatis mapper for IndexsExcel records. Besides a map-filtered listing, it reads and writes
 * result rows in a table whose name is supplied on each call.
 */
package com.mirario.eams.indexexcel.domain.repo;

import com.mirario.eams.baseindexsresult.domain.BaseIndesxResult;
import com.mirario.eams.indexexcel.domain.model.IndexsExcel;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface IndexsExcelMapper extends RootEntityMapper<IndexsExcel>{

    List<IndexsExcel> findAll(Map<String, Object> param);

    void deleteResultByTableName(@Param("tableName") String tableName);

    /**
     * The table name is a runtime argument, and each BaseIndesxResult in the list becomes one row
     * of that table.
     */
    Integer insertBatchResult(@Param("results") List<BaseIndesxResult> results,
            @Param("tableName") String tableName);
}
