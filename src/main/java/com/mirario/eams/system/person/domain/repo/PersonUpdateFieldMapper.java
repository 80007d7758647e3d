/*
 * One mapped statement that sets the column named columnName to newValue for each person id in
 * personIds.
 */
package com.mirario.eams.system.person.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;

import java.util.Collection;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface PersonUpdateFieldMapper {
    void updatePersonField(@Param("columnName") String columnName, @Param("newValue") Object newValue, @Param("personIds") Collection<Long> personIds);
}
