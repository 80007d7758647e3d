/*
 * MyBatis mapper for report records. It inherits the generic root-entity statements and adds two
 * queries that return the year and the year-period values as string lists.
 */
package com.mirario.eams.proposalrecord.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;

import java.util.List;

@MybatisMapper
public interface ProposalRecordMapper extends RootEntityMapper<ProposalRecord>{

	//获取上报情况表的年度
	public List<String> getYears();

	//获取上报情况表的期数
	public List<String> getYearsMonth();
	
}
