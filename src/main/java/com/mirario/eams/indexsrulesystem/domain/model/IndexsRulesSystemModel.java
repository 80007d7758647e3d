/*
 * Mutable implementation of IndexsRulesSystem, built the same way as IndexsRulesModel. Fields are
 * set through plain setters, and saveOrUpdate and delete are handed to an injected
 * IndexsRulesSystemRepository.
 */
package com.mirario.eams.indexsrulesystem.domain.model;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemRepository;
import com.mirario.eams.infras.domain.RootModel;

public class IndexsRulesSystemModel extends RootModel implements IndexsRulesSystem {

	protected IndexCategoryAssoc indexCategoryAssoc;
	protected IndexsRulesSystemAssoc indexsRulesSystemAssoc;
	protected Boolean settingOver;
	/**
	 * Transient, so Java serialization skips it. It must be set through
	 * setIndexsRulesSystemRepository before saveOrUpdate or delete, or those calls throw
	 * NullPointerException.
	 */
	protected transient  IndexsRulesSystemRepository indexsRulesSystemRepository;
	
	public void saveOrUpdate(){
		this.indexsRulesSystemRepository.insertOrUpdate(this);
	}

	public void delete(){
		// The persisted check comes before the repository call, matching IndexsRulesModel.delete.
		assertPersisted();
		this.indexsRulesSystemRepository.delete(this);
	}
	

	public IndexCategoryAssoc getIndexCategoryAssoc(){
		return this.indexCategoryAssoc;
	}

	public void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc){
		this.indexCategoryAssoc = indexCategoryAssoc;
	}


	public IndexsRulesSystemAssoc getIndexsRulesSystemAssoc(){
		return this.indexsRulesSystemAssoc;
	}

	public void setIndexsRulesSystemAssoc(IndexsRulesSystemAssoc indexsRulesSystemAssoc){
		this.indexsRulesSystemAssoc = indexsRulesSystemAssoc;
	}


	public Boolean getSettingOver(){
		return this.settingOver;
	}

	/**
	 * Accepts null, since the field is a boxed Boolean.
	 */
	public void setSettingOver(Boolean settingOver){
		this.settingOver = settingOver;
	}


	public void setIndexsRulesSystemRepository(IndexsRulesSystemRepository indexsRulesSystemRepository){
		this.indexsRulesSystemRepository = indexsRulesSystemRepository ;
	}


}
