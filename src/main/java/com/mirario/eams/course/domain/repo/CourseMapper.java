/*
 * A MyBatis mapper for course rows. Beyond the inherited root-entity operations, it adds a batch
 * insert, a delete scoped by years and batch, lists of years and of batches, a uniqueness count
 * and a lookup by kch.
 */
package com.mirario.eams.course.domain.repo;

import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Course Mapper.
 */
@MybatisMapper
public interface CourseMapper extends RootEntityMapper<Course> {

    Integer insertBatch(@Param("courseList") List<Course> courseList);

    /**
     * The years and batch pair is also the key that isUnique counts, so the two methods act on the
     * same set of rows.
     */
    void deleteByBtach(@Param("years") String years, @Param("batch") String batch);

    List<String> getYears();

    List<String> getBatch();

    /**
     * Returns a count, not a flag; CourseRepositoryImpl turns a count of 0 into true.
     */
    int isUnique(@Param("years") String years, @Param("batch") String batch);

    /**
     * Each row comes back as a column-to-value map rather than a Course.
     */
    List<Map<String,Object>> searchCourseByKch(@Param("kch") String kch);
}
