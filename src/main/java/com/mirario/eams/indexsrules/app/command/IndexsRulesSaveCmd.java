/*
 * Carries the data for saving one indexs rule: the three associations it links and its assessment
 * rule text. The fields are mutable, have paired getters and setters and are not checked, so any
 * of them may be null until set.
 */
package com.mirario.eams.indexsrules.app.command;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;

public class IndexsRulesSaveCmd{

	/**
	 * Fields are protected, so subclasses can read and write them directly without going through
	 * the setters.
	 */
	protected IndexsAssoc indexsAssoc;
	
	protected IndexsRulesSystemAssoc indexsRulesSystemAssoc;

	protected AssessRuleSystemAssoc assessRuleSystemAssoc;
	
	/**
	 * Kept as a plain string; nothing here checks its format.
	 */
	protected String assessRuleString;
	
	public IndexsAssoc getIndexsAssoc() {
		return indexsAssoc;
	}

	public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
		this.indexsAssoc = indexsAssoc;
	}

	public IndexsRulesSystemAssoc getIndexsRulesSystemAssoc() {
		return indexsRulesSystemAssoc;
	}

	public void setIndexsRulesSystemAssoc(IndexsRulesSystemAssoc indexsRulesSystemAssoc) {
		this.indexsRulesSystemAssoc = indexsRulesSystemAssoc;
	}

	public AssessRuleSystemAssoc getAssessRuleSystemAssoc() {
		return assessRuleSystemAssoc;
	}

	public void setAssessRuleSystemAssoc(AssessRuleSystemAssoc assessRuleSystemAssoc) {
		this.assessRuleSystemAssoc = assessRuleSystemAssoc;
	}

	public String getAssessRuleString() {
		return assessRuleString;
	}

	public void setAssessRuleString(String assessRuleString) {
		this.assessRuleString = assessRuleString;
	}
}
