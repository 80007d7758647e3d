/*
 * MyBatis mapper for semesters. Beyond the inherited root-entity operations, it adds queries by
 * business type, calendar and code, neighbour lookups by semester id, and counts. The @Param names
 * are the keys the mapped SQL reads.
 */
package com.mirario.eams.system.calendar.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.calendar.domain.model.Semester;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface SemesterMapper extends RootEntityMapper<Semester> {

    int getSemestersCountBetween(@Param("originSemesterId") Long originSemesterId, @Param("coorSemesterId") Long coorSemesterId);

    List<Semester> getByBizTypeInReverseOrder(@Param("bizTypeId") Long bizTypeId);

    List<Semester> getAllByBizTypeInReverseOrder(@Param("bizTypeId") Long bizTypeId);

    /**
     * The exclusion id is bound under the name meId, not excludeSemesterId, and may be null.
     */
    int existsCount(@Param("calendarId") Long calendarId, @Param("code") String code, @Param("meId") Long excludeSemesterId);

    List<Semester> getCurrentOrLaterSemester(@Param("bizTypeId") Long id);

    Semester getPrevSemester(@Param("semesterId") Long id);

    Semester getNextSemester(@Param("semesterId") Long id);

    Semester getByBizTypeAndCode(@Param("bizTypeId") Long id, @Param("code") String code);

    List<String> getSchoolYearInReverseOrder(@Param("bizTypeId") Long id);

    List<Semester> getAllEnabledSemesters();
}
