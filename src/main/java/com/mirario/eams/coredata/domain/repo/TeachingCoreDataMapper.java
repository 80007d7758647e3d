/*
 * MyBatis mapper for TeachingCoreData rows, adding queries beyond RootEntityMapper. Arguments are
 * bound to the SQL by their @Param names, and statistic times arrive as strings.
 */
package com.mirario.eams.coredata.domain.repo;

import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TeachingCoreDataMapper extends RootEntityMapper<TeachingCoreData> {
	List<TeachingCoreData> getAll();

	List<TeachingCoreData> getAllByType(@Param("type") int type);

	/**
	 * This method is declared to return a single object, so MyBatis fails if the statement matches
	 * more than one row.
	 */
	TeachingCoreData getByIndexsId(@Param("id") Long id, @Param("coreType") int coreType, @Param("statisticTime") String statisticTime);

	List<TeachingCoreData> getDatasByIndexsId(@Param("coreType") int coreType, @Param("statisticTime") String statisticTime);
}
