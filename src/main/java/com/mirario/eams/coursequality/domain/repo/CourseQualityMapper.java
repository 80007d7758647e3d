/*
 * A MyBatis mapper for course quality rows. It adds a batch insert, a delete by record id, and
 * lists of years and batches to the inherited root-entity operations.
 */
package com.mirario.eams.coursequality.domain.repo;

import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * CourseQuality Mapper.
 */
@MybatisMapper
public interface CourseQualityMapper extends RootEntityMapper<CourseQuality> {

    Integer insertBatch(@Param("courseQualities") List<CourseQuality> courseQualities);

    /**
     * Returns how many rows were removed, and the repository passes that count back unchanged.
     */
    Integer deleteByRecordId(@Param("recordId") Long recordId);

    List<String> getYears();

    List<String> getBatch();
}
