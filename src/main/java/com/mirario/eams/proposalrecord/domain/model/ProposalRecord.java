/*
 * Defines the report-record entity contract: a persistable root entity exposing order number,
 * year, year-period and template-name properties as getter/setter pairs, which ProposalRecordModel
 * implements.
 */
package com.mirario.eams.proposalrecord.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

/** 上报情况表 */
public interface ProposalRecord extends PersistableEntity, RootEntity<ProposalRecord>{
	
	/* 基本属性 */
	
	/** 编号 */
	Long getOrders();
	void setOrders(Long orders);

	/** 年度 */
	String getYears();
	void setYears(String years);

	/** 年度期数 */
	String getYearsMonth();
	void setYearsMonth(String yearsMonth);

	/** 基准模板名 */
	String getAttachmentName();
	void setAttachmentName(String attachmentName);

}
