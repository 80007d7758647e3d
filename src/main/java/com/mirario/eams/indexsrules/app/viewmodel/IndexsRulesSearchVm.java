/*
 * Search view model for one indexs rule. It composes the view models of the rule's indexs, its
 * rules system and its assessment rule system, plus an order value and the inherited rule string.
 */
package com.mirario.eams.indexsrules.app.viewmodel;

import com.mirario.eams.assessrulesystem.app.viewmodel.AssessRuleSystemVm;
import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemVm;

public class IndexsRulesSearchVm extends IndexsRulesVm{

	/**
	 * @apiviz.composedOf
	 */
	private IndexsSearchVm indexsSearchVm;
	
	/**
	 * @apiviz.composedOf
	 */
	private IndexsRulesSystemVm indexsRulesSystemVm;

	/**
	 * @apiviz.composedOf
	 */
	private AssessRuleSystemVm assessRuleSystemVm;

	/**
	 * Defaults to 0 until set.
	 */
	private int order;

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * The export sheet names indexsSearchVm.name and assessRuleSystemVm.name as strings, so
	 * renaming these properties requires the same change in IndexsRulesExportSheetMetaProvider.
	 */
	public IndexsSearchVm getIndexsSearchVm() {
		return indexsSearchVm;
	}

	public void setIndexsSearchVm(IndexsSearchVm indexsSearchVm) {
		this.indexsSearchVm = indexsSearchVm;
	}

	public IndexsRulesSystemVm getIndexsRulesSystemVm() {
		return indexsRulesSystemVm;
	}

	public void setIndexsRulesSystemVm(IndexsRulesSystemVm indexsRulesSystemVm) {
		this.indexsRulesSystemVm = indexsRulesSystemVm;
	}

	public AssessRuleSystemVm getAssessRuleSystemVm() {
		return assessRuleSystemVm;
	}

	public void setAssessRuleSystemVm(AssessRuleSystemVm assessRuleSystemVm) {
		this.assessRuleSystemVm = assessRuleSystemVm;
	}
}
