/*
 * Holds one report record's fields in memory and persists itself through an injected
 * ProposalRecordRepository: saveOrUpdate forwards to insertOrUpdate, and delete forwards to
 * delete. The repository field is transient and is set only by setProposalRecordRepository, which
 * ProposalRecordRepositoryImpl.newModel calls before handing the model out. On a model built any
 * other way the repository stays null, so saveOrUpdate fails with a NullPointerException.
 */
package com.mirario.eams.proposalrecord.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordRepository;

/** 上报情况表 */
public class ProposalRecordModel extends RootModel implements ProposalRecord{
	
	/* 基本属性 */
	
	/** 编号 */
	protected Long orders;

	/** 年度 */
	protected String years;

	/** 年度期数 */
	protected String yearsMonth;

	/** 基准模板名 */
	protected String attachmentName;

	
	/* 服务 */
	protected transient ProposalRecordRepository proposalRecordRepository;
	
	@Override
	public void saveOrUpdate() {
		this.proposalRecordRepository.insertOrUpdate(this);
	}
	@Override
	public void delete() {
		// The check comes first, so the repository delete is reached only if assertPersisted
		// returns normally.
		assertPersisted();
		this.proposalRecordRepository.delete(this);
	}
	
	
	/* 编号 */
	@Override
	public Long getOrders() {
		return orders;
	}

	/* 编号 */
	@Override
	public void setOrders(Long orders) {
		this.orders = orders;
	}
	
	/* 年度 */
	@Override
	public String getYears() {
		return years;
	}

	/* 年度 */
	@Override
	public void setYears(String years) {
		this.years = years;
	}
	
	/* 年度期数 */
	@Override
	public String getYearsMonth() {
		return yearsMonth;
	}

	/* 年度期数 */
	@Override
	public void setYearsMonth(String yearsMonth) {
		this.yearsMonth = yearsMonth;
	}
	
	/* 基准模板名 */
	@Override
	public String getAttachmentName() {
		return attachmentName;
	}

	/* 基准模板名 */
	@Override
	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}
	public void setProposalRecordRepository(ProposalRecordRepository proposalRecordRepository) {
		this.proposalRecordRepository = proposalRecordRepository;
	}
	

}
