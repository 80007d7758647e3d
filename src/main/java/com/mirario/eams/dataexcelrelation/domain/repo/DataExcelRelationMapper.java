/*
 * MyBatis mapper that deletes the Excel link rows for the given data ids within one data table and
 * returns the affected count.
 */
package com.mirario.eams.dataexcelrelation.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DataExcelRelationMapper {

    int deleteByDataIds(@Param("dataIds") List<Long> dataIds, @Param("datawarehouseId") Long datawarehouseId);
}
