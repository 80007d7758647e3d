/*
 * Declares the MyBatis mapper for Proposal rows. It inherits the generic root-entity statements
 * and adds a batch insert, a delete keyed on a record id, and two queries that each return a list
 * of strings.
 */
package com.mirario.eams.proposal.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.proposal.domain.model.Proposal;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ProposalMapper extends RootEntityMapper<Proposal>{

    //批量插入
    Integer insertBatch(@Param("proposals") List<Proposal> proposals);

    //根据上报情况Id批量删除
    Integer deleteByRecordId(@Param("recordId") Long recordId);

    //获取年度列表
    List<String> getYears();

    //获取期数列表
    List<String> getBatch();

}
