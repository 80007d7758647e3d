/*
 * Holds the filter values for querying Proposal rows as a plain bean that extends QueryCommand.
 * Most columns come in a family: an exact value, a Gte/Lte pair giving a not-less-than and a
 * not-greater-than bound, or a Like variant for a pattern match, as the field javadoc states.
 * Every field starts null and is only changed through its own setter. No setter validates its
 * input or compares it with a sibling field, so a Gte above its Lte is stored exactly as given.
 */
package com.mirario.eams.proposal.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;

/** 拟开设课程基本信息 查询条件 */
public class ProposalQueryCmd extends QueryCommand{

	/** 编号 */
	protected Long orders;
	/** 编号不小于 */
	protected Long ordersGte;
	/** 编号不大于 */
	protected Long ordersLte;
	/** 上报情况 */
	protected ProposalRecordAssoc proposalRecordAssoc;
	/** 院系代码 */
	protected String departmentCode;
	/** 院系代码=模糊 */
	protected String departmentCodeLike;
	/** 院系名称 */
	protected String departmentName;
	/** 院系名称=模糊 */
	protected String departmentNameLike;
	/** 总数 */
	protected String totalNum;
	/** 总数=模糊 */
	protected String totalNumLike;

	/** 年度 */
	protected String years;

	/** 期数 */
	protected String batch;

	/** 学生人数 */
	protected Long proposalNum;
	/** 学生人数不小于 */
	protected Long proposalNumGte;
	/** 学生人数不大于 */
	protected Long proposalNumLte;
	/** 本科生 */
	protected Long undergraduateNum;
	/** 本科生不小于 */
	protected Long undergraduateNumGte;
	/** 本科生不大于 */
	protected Long undergraduateNumLte;
	/** 研究生 */
	protected Long postgraduateNum;
	/** 研究生不小于 */
	protected Long postgraduateNumGte;
	/** 研究生不大于 */
	protected Long postgraduateNumLte;
	/** 预计未回复数 */
	protected Long noResponseNum;
	/** 预计未回复数不小于 */
	protected Long noResponseNumGte;
	/** 预计未回复数不大于 */
	protected Long noResponseNumLte;

	/** 扩展字段 */
	protected String ext;
	/** 扩展字段=模糊 */
	protected String extLike;

	
	/**
	 * Year filter, held as one String with no Like variant and no range pair, unlike
	 * departmentCode or ext.
	 */
	public String getYears() {
		return years;
	}

	public void setYears(String years) {
		this.years = years;
	}

	/**
	 * Batch filter, kept as a single String like years. ProposalMapper.getBatch also returns plain
	 * strings, so the two share a type.
	 */
	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	/**
	 * The Long fields are boxed, so null marks an unset filter and stays distinct from 0. The
	 * exact value and the Gte/Lte bounds are separate fields and may all be set at once.
	 */
	public Long getOrders() {
		return orders;
	}
	public void setOrders(Long orders) {
		this.orders = orders;
	}
	public Long getOrdersGte() {
		return ordersGte;
	}
	public void setOrdersGte(Long ordersGte) {
		this.ordersGte = ordersGte;
	}
	public Long getOrdersLte() {
		return ordersLte;
	}
	public void setOrdersLte(Long ordersLte) {
		this.ordersLte = ordersLte;
	}
	/**
	 * Link to the owning record, held as a ProposalRecordAssoc built from the record's Long id
	 * alone. ProposalRepository.deleteByRecordId likewise works from a record id given as a Long.
	 */
	public ProposalRecordAssoc getProposalRecordAssoc() {
		return proposalRecordAssoc;
	}
	public void setProposalRecordAssoc(ProposalRecordAssoc proposalRecordAssoc) {
		this.proposalRecordAssoc = proposalRecordAssoc;
	}
	/**
	 * The exact and Like forms are separate fields, so both can be filled at the same time.
	 * Nothing in this class makes them exclusive or chooses one over the other.
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}
	public String getDepartmentCodeLike() {
		return departmentCodeLike;
	}
	public void setDepartmentCodeLike(String departmentCodeLike) {
		this.departmentCodeLike = departmentCodeLike;
	}
	public String getDepartmentName() {
		return departmentName;
	}
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}
	public String getDepartmentNameLike() {
		return departmentNameLike;
	}
	public void setDepartmentNameLike(String departmentNameLike) {
		this.departmentNameLike = departmentNameLike;
	}
	/**
	 * totalNum is a String with a Like variant, while the other counts are Long with Gte/Lte
	 * bounds. No numeric range fields are offered for it here.
	 */
	public String getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}
	public String getTotalNumLike() {
		return totalNumLike;
	}
	public void setTotalNumLike(String totalNumLike) {
		this.totalNumLike = totalNumLike;
	}
	/**
	 * Each student count below follows the same pattern as proposalNum: an exact Long plus a lower
	 * and an upper bound.
	 */
	public Long getProposalNum() {
		return proposalNum;
	}
	public void setProposalNum(Long proposalNum) {
		this.proposalNum = proposalNum;
	}
	public Long getProposalNumGte() {
		return proposalNumGte;
	}
	public void setProposalNumGte(Long proposalNumGte) {
		this.proposalNumGte = proposalNumGte;
	}
	public Long getProposalNumLte() {
		return proposalNumLte;
	}
	public void setProposalNumLte(Long proposalNumLte) {
		this.proposalNumLte = proposalNumLte;
	}
	/**
	 * The undergraduate count has the same exact/Gte/Lte trio as proposalNum, and postgraduateNum
	 * and noResponseNum repeat it. Each bound is stored without being checked against its partner.
	 */
	public Long getUndergraduateNum() {
		return undergraduateNum;
	}
	public void setUndergraduateNum(Long undergraduateNum) {
		this.undergraduateNum = undergraduateNum;
	}
	public Long getUndergraduateNumGte() {
		return undergraduateNumGte;
	}
	public void setUndergraduateNumGte(Long undergraduateNumGte) {
		this.undergraduateNumGte = undergraduateNumGte;
	}
	public Long getUndergraduateNumLte() {
		return undergraduateNumLte;
	}
	public void setUndergraduateNumLte(Long undergraduateNumLte) {
		this.undergraduateNumLte = undergraduateNumLte;
	}
	public Long getPostgraduateNum() {
		return postgraduateNum;
	}
	public void setPostgraduateNum(Long postgraduateNum) {
		this.postgraduateNum = postgraduateNum;
	}
	public Long getPostgraduateNumGte() {
		return postgraduateNumGte;
	}
	public void setPostgraduateNumGte(Long postgraduateNumGte) {
		this.postgraduateNumGte = postgraduateNumGte;
	}
	public Long getPostgraduateNumLte() {
		return postgraduateNumLte;
	}
	public void setPostgraduateNumLte(Long postgraduateNumLte) {
		this.postgraduateNumLte = postgraduateNumLte;
	}
	public Long getNoResponseNum() {
		return noResponseNum;
	}
	public void setNoResponseNum(Long noResponseNum) {
		this.noResponseNum = noResponseNum;
	}
	public Long getNoResponseNumGte() {
		return noResponseNumGte;
	}
	public void setNoResponseNumGte(Long noResponseNumGte) {
		this.noResponseNumGte = noResponseNumGte;
	}
	public Long getNoResponseNumLte() {
		return noResponseNumLte;
	}
	public void setNoResponseNumLte(Long noResponseNumLte) {
		this.noResponseNumLte = noResponseNumLte;
	}
	/**
	 * Free-form extension column, offered as an exact String and as a Like pattern, the same
	 * pairing used for the department fields.
	 */
	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}
	public String getExtLike() {
		return extLike;
	}
	public void setExtLike(String extLike) {
		this.extLike = extLike;
	}
	
	
}
