/*
 * MyBatis mapper for parameters: read all, read one by key, or update one, bound under the names
 * key and param.
 */
package com.mirario.eams.system.param.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.param.domain.model.Parameter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ParameterMapper {

    List<Parameter> getAll();

    Parameter getByKey(@Param("key") String key);

    int update(@Param("param") Parameter param);

}
