/*
 * MyBatis mapper for calendars. Beyond the inherited root-entity operations, it adds writes for
 * calendar-to-business-type links and batch lookups keyed by id sets or arrays. Each @Param name
 * is the key the mapped SQL uses to reach its argument.
 */
package com.mirario.eams.system.calendar.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.Calendar;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface CalendarMapper extends RootEntityMapper<Calendar> {

    /**
     * The parameters id and id1 are bound as calendarId and bizTypeId, so argument order matters.
     */
    int insertBizType(@Param("calendarId") Long id, @Param("bizTypeId") Long id1);

    int deleteBizTypes(@Param("calendarIds") Long[] ids);

    List<HashMap> getSemesters(@Param("calendarIds") Set<Long> ids);

    List<HashMap> getBizTypes(@Param("calendarIds") Set<Long> ids);

    List<Calendar> getByBizTypes(@Param("bizTypeIds") Long[] ids);

    Set<BizTypeAssoc> getNoCalendarBizTypes(@Param("bizTypeIds") Set<Long> bizTypeIds, @Param("excludeCalendarId") Long anExclude);

}
