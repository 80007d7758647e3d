/*
 * MyBatis mapper for report parameters, adding a second module/key lookup and a string lookup by
 * table, field and statistic time.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.teachingreport.domain.model.TeachingReportParam;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TeachingReportParamMapper {

    List<TeachingReportParam> getParams(@Param("module") String module);

    TeachingReportParam getParamByModuleKey(@Param("module") String module, @Param("key")String key);

    /**
     * Takes the same module and key arguments as getParamByModuleKey but is bound to its own
     * mapped statement.
     */
    TeachingReportParam getNewParamByModuleKey(@Param("module") String module, @Param("key")String key);

    int merge(@Param("model") TeachingReportParam model);

    List<Map<String,Object>> getParamBySql(@Param("sqlStr")String sqlStr);

    List<TeachingReportParam> getAllParams();

    /**
     * Returns a single String, so when the statement yields more than one row MyBatis throws
     * TooManyResultsException.
     */
    String getTypeByTableName(@Param("tableName") String tableName,@Param("fieldName") String fieldName,@Param("statisticTime") String statisticTime);

}
