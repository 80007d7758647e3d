/*
 * Mutable implementation of IndexsRules. Plain getters and setters hold the three association
 * handles and the rule string, while saving and deleting are handed to an injected
 * IndexsRulesRepository.
 */
package com.mirario.eams.indexsrules.domain.model;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.domain.RootModel;

public class IndexsRulesModel extends RootModel implements IndexsRules {

	protected IndexsAssoc indexsAssoc;
	protected IndexsRulesSystemAssoc indexsRulesSystemAssoc;
	protected AssessRuleSystemAssoc assessRuleSystemAssoc;
	protected String assessRuleString;
	/**
	 * Transient, so Java serialization skips it. It must be set before saveOrUpdate or delete run,
	 * as the repository's newModel does; otherwise those calls throw NullPointerException.
	 */
	protected transient  IndexsRulesRepository indexsRulesRepository;
	
	public void saveOrUpdate(){
		this.indexsRulesRepository.insertOrUpdate(this);
	}

	public void delete(){
		// This check runs before the repository call, so whatever assertPersisted enforces applies
		// ahead of any delete.
		assertPersisted();
		this.indexsRulesRepository.delete(this);
	}
	

	public IndexsAssoc getIndexsAssoc(){
		return this.indexsAssoc;
	}

	public void setIndexsAssoc(IndexsAssoc indexsAssoc){
		this.indexsAssoc = indexsAssoc;
	}


	public IndexsRulesSystemAssoc getIndexsRulesSystemAssoc(){
		return this.indexsRulesSystemAssoc;
	}

	public void setIndexsRulesSystemAssoc(IndexsRulesSystemAssoc indexsRulesSystemAssoc){
		this.indexsRulesSystemAssoc = indexsRulesSystemAssoc;
	}


	public AssessRuleSystemAssoc getAssessRuleSystemAssoc(){
		return this.assessRuleSystemAssoc;
	}

	public void setAssessRuleSystemAssoc(AssessRuleSystemAssoc assessRuleSystemAssoc){
		this.assessRuleSystemAssoc = assessRuleSystemAssoc;
	}


	public String getAssessRuleString(){
		return this.assessRuleString;
	}

	public void setAssessRuleString(String assessRuleString){
		this.assessRuleString = assessRuleString;
	}


	/**
	 * The repository's wireSpringBeans calls this. A model built with new rather than through
	 * newModel has no repository until this is called.
	 */
	public void setIndexsRulesRepository(IndexsRulesRepository indexsRulesRepository){
		this.indexsRulesRepository = indexsRulesRepository ;
	}


}
