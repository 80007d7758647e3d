/*
 * Carries the input for creating a proposal as plain mutable fields with getters and setters.
 * ProposalAppImpl.executeSave copies it onto a new entity from ProposalRepository.newModel through
 * the object mapper.
 */
package com.mirario.eams.proposal.app.command;

import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;

/**
 * There is no id field here, so a save always starts from a new model. Updates use a separate
 * command that supplies getId.
 */
public class ProposalSaveCmd {
	// 序号
	protected Long orders;

	// 年份
	protected String years;

	// 批次
	protected String batch;

	// 科目ID
	protected ProposalRecordAssoc proposalRecordAssoc;

	// 院系代码
	protected String departmentCode;

	// 院系名称
	protected String departmentName;

	// 总提议数
	protected String totalNum;

	// 提议数
	protected Long proposalNum;

	// 本科参评数
	protected Long undergraduateNum;

	// 研究生参评数
	protected Long postgraduateNum;

	// 无回复数量
	protected Long noResponseNum;

	// 问题类型
	protected Long questiontype;

	// 拓展字段
	protected String ext;

	public Long getOrders() {
		return orders;
	}
	public void setOrders(
			final Long orders
	) {
		this.orders = orders;
	}
	public String getYears() {
		return years;
	}
	public void setYears(
			final String years
	) {
		this.years = years;
	}
	public String getBatch() {
		return batch;
	}
	public void setBatch(
			final String batch
	) {
		this.batch = batch;
	}
	/**
	 * The subject is held as a ProposalRecordAssoc reference and not as a record object. The
	 * Proposal entity's association of the same name is what ProposalSearchVmFactoryImpl later
	 * resolves into a ProposalRecordVm for display.
	 */
	public ProposalRecordAssoc getProposalRecordAssoc() {
		return proposalRecordAssoc;
	}
	public void setProposalRecordAssoc(
			final ProposalRecordAssoc proposalRecordAssoc
	) {
		this.proposalRecordAssoc = proposalRecordAssoc;
	}
	public String getDepartmentCode() {
		return departmentCode;
	}
	public void setDepartmentCode(
			final String departmentCode
	) {
		this.departmentCode = departmentCode;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public void setDepartmentName(
			final String departmentName
	) {
		this.departmentName = departmentName;
	}
	/**
	 * totalNum is a String while the other counts are Long, so it cannot be added or compared
	 * numerically without parsing first.
	 */
	public String getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(
			final String totalNum
	) {
		this.totalNum = totalNum;
	}
	public Long getProposalNum() {
		return proposalNum;
	}
	public void setProposalNum(
			final Long proposalNum
	) {
		this.proposalNum = proposalNum;
	}
	public Long getUndergraduateNum() {
		return undergraduateNum;
	}
	public void setUndergraduateNum(
			final Long undergraduateNum
	) {
		this.undergraduateNum = undergraduateNum;
	}
	public Long getPostgraduateNum() {
		return postgraduateNum;
	}
	public void setPostgraduateNum(
			final Long postgraduateNum
	) {
		this.postgraduateNum = postgraduateNum;
	}
	public Long getNoResponseNum() {
		return noResponseNum;
	}
	public void setNoResponseNum(
			final Long noResponseNum
	) {
		this.noResponseNum = noResponseNum;
	}
	/**
	 * questiontype is passed on as a raw Long code; no label is looked up at this level.
	 */
	public Long getQuestiontype() {
		return questiontype;
	}
	public void setQuestiontype(
			final Long questiontype
	) {
		this.questiontype = questiontype;
	}
	/**
	 * ext is a free-form String with no structure enforced here.
	 */
	public String getExt() {
		return ext;
	}
	public void setExt(
			final String ext
	) {
		this.ext = ext;
	}

}
