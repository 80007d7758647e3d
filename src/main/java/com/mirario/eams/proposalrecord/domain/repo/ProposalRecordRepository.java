/*
 * Declares the report-record repository: a model factory plus generic root-entity persistence,
 * extended with two lookups that return the year and the year-period values as string lists.
 */
package com.mirario.eams.proposalrecord.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;

import java.util.List;

public interface ProposalRecordRepository extends RootModelFactory<ProposalRecord>, RootEntityRepository<ProposalRecord,ProposalRecordAssoc>{

	//获取上报情况表的年度
	public List<String> getYears();

	//获取上报情况表的期数
	public List<String> getYearsMonth();
	
}
