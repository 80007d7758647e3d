/*
 * MyBatis mapper for TeachingCoreReportParam rows. Besides the inherited RootEntityMapper
 * operations, it lists the parameters for one module, bound under the name module.
 */
package com.mirario.eams.corereportdata.domain.repo;

import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TeachingCoreReportParamMapper extends RootEntityMapper<TeachingCoreReportParam> {

    List<TeachingCoreReportParam> getParams(@Param("module") String module);
}
