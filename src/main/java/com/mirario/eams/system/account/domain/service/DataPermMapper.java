/*
 * MyBatis mapper that loads the department associations linked to one business type.
 */
package com.mirario.eams.system.account.domain.service;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DataPermMapper {
    /**
     * The id may be null: DataPermTranslatorImpl passes null when the permission has no business
     * type.
     */
    Set<DepartmentAssoc> getDepartmentAssocsByBizType(@Param("bizTypeId") Long bizTypeId);
}
