/*
 * MyBatis mapper for dormitory records, adding three queries to the inherited root-entity ones;
 * each argument is bound to its statement under its @Param name.
 */
package com.mirario.eams.dormitoryrecord.domain.repo;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DormitoryRecordMapper extends RootEntityMapper<DormitoryRecord> {

    List<String> getYearsByDistinct(@Param("type") Integer type);

    List<String> getBatchByDistinct(@Param("type") Integer type);

    /**
     * The repository treats a result of 0 as unique.
     */
    int isUnique(@Param("addTypes") String addTypes, @Param("addYears") String addYears, @Param("addyearsMonth") String addyearsMonth);
}
