/*
 * Declares the MyBatis mapper for DataValidator, adding a lookup by data warehouse id and a delete
 * driven by a parameter map to the inherited root-entity statements.
 */
package com.mirario.eotq.dataValidator.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DataValidatorMapper extends RootEntityMapper<DataValidator> {

    /**
     * The argument is bound under the name "datawarehouseId" for the mapped statement.
     */
    List<DataValidator> getValidatorByDatawarehouseId(@Param(value = "datawarehouseId") Long datawarehouseId);

    /**
     * The whole map is the statement's parameter object, so its keys are referenced by name; the
     * int result is the count MyBatis returns.
     */
    int deleteByParam(Map<String,Object> stringObjectMap);
}
