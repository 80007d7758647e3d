/*
 * Declares the MyBatis data-access calls for dormitory rows on top of the shared root-entity
 * mapper: batch insert, lookup by record id, and the distinct years and batch lists.
 */
package com.mirario.eams.dormitory.domain.repo;

import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DormitoryMapper extends RootEntityMapper<Dormitory> {

    /**
     * The list travels to the SQL under the parameter name dormitoryList, which the mapped
     * statement must use.
     */
    int insertBatch(@Param("dormitoryList") List<Dormitory> dormitoryList);

    /**
     * Bound as recordId, so the SQL refers to that name and not to the Java parameter name.
     */
    List<Dormitory> getByDormitoryRecordId(@Param("recordId") Long dormitoryRecordId);

    List<String> getYears();

    List<String>getBatch();
}
