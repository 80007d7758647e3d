/*
 * MyBatis mapper for assess rule systems, adding to the inherited root-entity operations a raw
 * update of one record's data and a listing of all records.
 */
package com.mirario.eams.assessrulesystem.domain.repo;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface AssessRuleSystemMapper extends RootEntityMapper<AssessRuleSystem>{
    int updateAssessRule(@Param("id") String id, @Param("datas") String datas);

    List<AssessRuleSystem> getAll();
}
