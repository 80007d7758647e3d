/*
 * Base view model holding the assessment rule string, which arrives as JSON and which the export
 * queryer replaces with readable text.
 */
package com.mirario.eams.indexsrules.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class IndexsRulesVm extends RootDto {
	
	/**
	 * 评估规则字段
	 */
	protected String assessRuleString;

	public String getAssessRuleString() {
		return assessRuleString;
	}

	public void setAssessRuleString(String assessRuleString) {
		this.assessRuleString = assessRuleString;
	}
}
