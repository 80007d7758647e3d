/*
 * Mutable holder of query criteria for IndexsRules lookups, extending QueryCommand. Each field is
 * read and written only through its getter and setter, and nothing here checks or combines the
 * values.
 */
package com.mirario.eams.indexsrules.domain.repo;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

import java.util.List;

public class IndexsRulesQueryCmd extends QueryCommand {

	protected IndexsAssoc indexsAssoc ; 
	protected IndexsRulesSystemAssoc indexsRulesSystemAssoc ; 
	protected AssessRuleSystemAssoc assessRuleSystemAssoc ; 
	/**
	 * Holds raw Long ids, unlike the single IndexsAssoc handle above, and the two can be set
	 * independently.
	 */
	protected Long[] indexsAssocList;

	protected String assessRuleString ;
	/**
	 * Kept separate from assessRuleString with no link between them, so setting one leaves the
	 * other unchanged.
	 */
	protected String assessRuleStringLike ;
	/**
	 * A list of rule system handles kept alongside the single indexsRulesSystemAssoc, and both may
	 * be set at once.
	 */
	protected List<IndexsRulesSystemAssoc> indexsRulesSystemAssocs;

	public IndexsAssoc  getIndexsAssoc(){
        return this.indexsAssoc ;
    }
	public void setIndexsAssoc(IndexsAssoc indexsAssoc){
		 this.indexsAssoc = indexsAssoc;
	}
	public IndexsRulesSystemAssoc  getIndexsRulesSystemAssoc(){
        return this.indexsRulesSystemAssoc ;
    }
	public void setIndexsRulesSystemAssoc(IndexsRulesSystemAssoc indexsRulesSystemAssoc){
		 this.indexsRulesSystemAssoc = indexsRulesSystemAssoc;
	}
	public AssessRuleSystemAssoc  getAssessRuleSystemAssoc(){
        return this.assessRuleSystemAssoc ;
    }
	public void setAssessRuleSystemAssoc(AssessRuleSystemAssoc assessRuleSystemAssoc){
		 this.assessRuleSystemAssoc = assessRuleSystemAssoc;
	}

	public Long[] getIndexsAssocList(){
		return indexsAssocList ;
	}

	/**
	 * Stores the caller's array reference without copying it, so later changes to that array show
	 * through getIndexsAssocList.
	 */
	public void setIndexsAssocList(Long[] indexsAssocList){
		this.indexsAssocList =  indexsAssocList;
	}
	public String getAssessRuleString(){
		return this.assessRuleString ;
	}
	public void setAssessRuleString(String assessRuleString){
		this.assessRuleString =  assessRuleString;
	}


	public String getAssessRuleStringLike(){
		return this.assessRuleStringLike ;
	}
	public void setAssessRuleStringLike(String assessRuleStringLike){
		this.assessRuleStringLike =  assessRuleStringLike;
	}

	public List<IndexsRulesSystemAssoc> getIndexsRulesSystemAssocs() {
		return indexsRulesSystemAssocs;
	}

	/**
	 * The list reference is also kept as given rather than copied.
	 */
	public void setIndexsRulesSystemAssocs(List<IndexsRulesSystemAssoc> indexsRulesSystemAssocs) {
		this.indexsRulesSystemAssocs = indexsRulesSystemAssocs;
	}
}
