/*
 * Implements the report-record repository on AbstractRootEntityRepository and supplies
 * ProposalRecordMapper for the generic operations. newModel builds a ProposalRecordModel and
 * injects this repository into it, and the model's saveOrUpdate and delete both depend on that.
 * The two lookups forward to the mapper unchanged.
 */
package com.mirario.eams.proposalrecord.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/** 上报情况表 */
@Repository
public class ProposalRecordRepositoryImpl extends AbstractRootEntityRepository<ProposalRecord,ProposalRecordAssoc> implements ProposalRecordRepository{
	
	@Autowired
	protected ProposalRecordMapper proposalRecordMapper;
	
	@Override
	protected RootEntityMapper getRootEntityMapper() {
		return proposalRecordMapper;
	}
	
	/** 设置实例对象的Spring容器属性 */
	@Override
	protected void wireSpringBeans(ProposalRecord proposalRecord) {
		// The cast requires a ProposalRecordModel. Spring's getBean by class needs exactly one
		// matching bean in the context, otherwise it throws.
		ProposalRecordModel model = (ProposalRecordModel)proposalRecord;
		
		//wire ProposalRecordRepository
		model.setProposalRecordRepository(applicationContext.getBean(this.getClass())); //按类型获取，不写死bean的名称
	}
	
	
	@Override
	public ProposalRecord newModel() {
		ProposalRecordModel proposalRecordModel = new ProposalRecordModel();
		// Wiring happens before the return, so the caller never receives a model whose
		// saveOrUpdate or delete would hit a null repository.
		wireSpringBeans(proposalRecordModel);
		return proposalRecordModel;
	}
	
	@Override
	protected void assembleCollectionProperty(List<ProposalRecord> domainObjectList) {
		// 无集合属性
	}

	@Override
	protected void updateCollectionProperties(ProposalRecord proposalRecord) {
		// 无集合属性
	}

	//获取上报情况表的年度
	@Override
	public List<String> getYears(){
		return proposalRecordMapper.getYears();
	}

	//获取上报情况表的期数
	@Override
	public List<String> getYearsMonth(){
		return proposalRecordMapper.getYearsMonth();
	}
	
}
