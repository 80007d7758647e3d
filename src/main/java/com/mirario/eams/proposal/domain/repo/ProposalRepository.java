/*
 * Declares the Proposal repository: a model factory plus generic root-entity persistence, extended
 * by a batch insert, a delete by record id, and a lookup whose int switch picks years or batch
 * values.
 */
package com.mirario.eams.proposal.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;

import java.util.List;

/** 拟开设课程基本信息 */
public interface ProposalRepository extends RootModelFactory<Proposal>, RootEntityRepository<Proposal,ProposalAssoc>{

    Integer insertBatch(List<Proposal> proposals);

    Integer deleteByRecordId(Long id);

    //type 为 1 时获取年度，否则获取期数
    List<String> getYearsOrBatch(int type);
	
}
