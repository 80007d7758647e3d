/*
 * Declares the MyBatis mapper for course quality records: the inherited entity mapping plus two
 * queries returning lists of year and year-month strings.
 */
package com.mirario.eams.coursequalityrecord.domain.repo;

import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

@MybatisMapper
public interface CourseQualityRecordMapper extends RootEntityMapper<CourseQualityRecord> {

    List<String> getYears();

    List<String> getYearsMonth();

}
