/*
 * MyBatis mapper for new report parameters; each @Param name is the placeholder that the mapped
 * SQL reads.
 */
package com.mirario.eams.teachingreport.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.teachingreport.domain.model.TeachingReportNewParam;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TeachingReportNewParamMapper {

    List<TeachingReportNewParam> getParams(@Param("module") String module);

    TeachingReportNewParam getParamByModuleKey(@Param("module") String module, @Param("key")String key);

    /**
     * Returns the int MyBatis reports for the merge statement, which is the affected row count.
     */
    int merge(@Param("model") TeachingReportNewParam model);

    List<Map<String,Object>> getParamBySql(@Param("sqlStr")String sqlStr);

    List<TeachingReportNewParam> getAllParams();

}
