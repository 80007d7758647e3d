/*
 * MyBatis mapper for colleges; CollegeRepositoryImpl uses it for its queries, the code uniqueness
 * count, and the college-to-business-type links that it deletes, re-inserts and fetches.
 */
package com.mirario.eams.system.college.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.college.domain.model.College;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * CollegeMapper 数据交互接口
 */
@MybatisMapper
public interface CollegeMapper extends RootEntityMapper<College> {

    int insertBizTypeAssoc(@Param("collegeId") Long collegeId, @Param("bizTypeIds") Set<Long> bizTypeIds);


    int deleteBizTypeAssoc(@Param("collegeIds") Long[] collegeIds);


    /**
     * Raw list of row maps; the repository reads the rootId and bizTypeId keys from each row.
     */
    List fetchBizTypes(@Param("ids") Set<Long> ids);

    List<College> getAll();

    List<College> getByTerm(@Param("bizTypeId") Long bizTypeId, @Param("term") String term);

    List<College> getByBizType(@Param("bizTypeId") Long bizTypeId);

    List<College> getByCodes(@Param("codes") String[] codes);

    /**
     * Returns a count; isUnique passes meId as null for a new college and treats zero as unique.
     */
    int existsCount(@Param("meId") Long meId, @Param("code") String code);

}
