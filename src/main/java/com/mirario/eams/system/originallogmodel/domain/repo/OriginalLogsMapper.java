/*
 * MyBatis mapper for OriginalLogs rows, inheriting the shared root-entity statements and adding
 * one batch insert.
 */
package com.mirario.eams.system.originallogmodel.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsModel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface OriginalLogsMapper extends RootEntityMapper<OriginalLogs> {
    /**
     * The list is bound as originalLogsModels, the name the mapping statement must reference.
     */
    int insertBatch(@Param("originalLogsModels") List<OriginalLogsModel> originalLogsModels);
}
