/*
 * MyBatis mapper for holidays that adds one date-bounded list query. The start date is bound to
 * the mapped SQL under the name startDate.
 */
package com.mirario.eams.system.holiday.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.holiday.domain.model.Holiday;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.joda.time.LocalDate;

@MybatisMapper
public interface HolidayMapper extends RootEntityMapper<Holiday> {

    List<Holiday> getLaterThanDate(@Param("startDate") LocalDate startDate);

}
