/*
 * MyBatis mapper for IndexsResults that adds batch insert and update, a lookup by index,
 * department and time, and a delete by time across several index ids.
 */
package com.mirario.eams.indexsresults.domain.repo;

import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface IndexsResultsMapper extends RootEntityMapper<IndexsResults> {

    void insertBatch(@Param("indexsResults") List<IndexsResults> indexsResults);

    void updateBatch(@Param("indexsResults") List<IndexsResults> indexsResults);

    /**
     * The third argument is bound under the name "time", not "pointOfTime", so the mapped SQL must
     * use that name.
     */
    IndexsResults getByUniqueKey(@Param("indexId") Long indexId, @Param("departmentId") Long departmentId, @Param("time") String pointOfTime);

    void deleteByTimeAndIndexsIds(@Param("pointOfTime") String pointOfTime, @Param("indexsIds") List<Long> indexsIds);
    
}
