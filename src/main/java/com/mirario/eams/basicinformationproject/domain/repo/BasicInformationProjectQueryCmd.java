/*
 * Holds optional filter values for querying BasicInformationProject records on top of the shared
 * QueryCommand fields. Values are set and read only through plain getters and setters. Nothing
 * here validates or combines them, so how each one narrows a query is decided by whatever reads
 * this command. Every field starts as null until a caller sets it.
 */
package com.mirario.eams.basicinformationproject.domain.repo;

import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

public class BasicInformationProjectQueryCmd extends QueryCommand {

	/**
	 * Exact-name fields are protected and visible to subclasses, while their Like companions are
	 * private and reachable only through accessors.
	 */
	protected String nameZh;	
	private String nameZhLike;

	
	protected String nameEn;	
	private String nameEnLike;

	
	/**
	 * Carries a mold reference built from a Long id. It is the same association type the
	 * repository's getByModelId takes.
	 */
	private BasicMoldAssoc basicMoldAssoc;
	
	/**
	 * Protected, like the exact-match fields. Unlike the mold association, this one has no Like or
	 * range companion.
	 */
	protected IndexsAssoc indexsAssoc;
	
	/**
	 * A Long with Gte and Lte companions, so a caller can give one exact value or a pair of
	 * bounds. No check here keeps Gte at or below Lte.
	 */
	protected Long dataSplitType;	
	private Long dataSplitTypeGte;
	private Long dataSplitTypeLte;
	
	/**
	 * Deploy and task-id values are kept as single Strings. Any list inside them is left for the
	 * reader of this command to interpret.
	 */
	private String dataSplitDeploy;	
	private String dataSplitDeployLike;

	
	private String collectortaskIds;	
	private String collectortaskIdsLike;

	
	/**
	 * A boxed Boolean, so it can stay null. The primitive boolean on BasicMold cannot.
	 */
	protected Boolean enabled;	
	
	public String getNameZh(){
		return this.nameZh;
	}

	public void setNameZh(String nameZh){
		this.nameZh = nameZh;
	}
	
	public String getNameZhLike(){
		return this.nameZhLike;
	}

	public void setNameZhLike(String nameZhLike){
		this.nameZhLike = nameZhLike;
	}
	
	public String getNameEn(){
		return this.nameEn;
	}

	public void setNameEn(String nameEn){
		this.nameEn = nameEn;
	}
	
	public String getNameEnLike(){
		return this.nameEnLike;
	}

	public void setNameEnLike(String nameEnLike){
		this.nameEnLike = nameEnLike;
	}

	public BasicMoldAssoc getBasicMoldAssoc(){
		return this.basicMoldAssoc;
	}

	public void setBasicMoldAssoc(BasicMoldAssoc basicMoldAssoc){
		this.basicMoldAssoc = basicMoldAssoc;
	}

	
	public IndexsAssoc getIndexsAssoc(){
		return this.indexsAssoc;
	}

	public void setIndexsAssoc(IndexsAssoc indexsAssoc){
		this.indexsAssoc = indexsAssoc;
	}

	public Long getDataSplitType(){
		return this.dataSplitType;
	}

	public void setDataSplitType(Long dataSplitType){
		this.dataSplitType = dataSplitType;
	}
	
	public Long getDataSplitTypeGte(){
		return this.dataSplitTypeGte;
	}

	public void setDataSplitTypeGte(Long dataSplitTypeGte){
		this.dataSplitTypeGte = dataSplitTypeGte;
	}
	
	public Long getDataSplitTypeLte(){
		return this.dataSplitTypeLte;
	}

	public void setDataSplitTypeLte(Long dataSplitTypeLte){
		this.dataSplitTypeLte = dataSplitTypeLte;
	}
	
	public String getDataSplitDeploy(){
		return this.dataSplitDeploy;
	}

	public void setDataSplitDeploy(String dataSplitDeploy){
		this.dataSplitDeploy = dataSplitDeploy;
	}
	
	public String getDataSplitDeployLike(){
		return this.dataSplitDeployLike;
	}

	public void setDataSplitDeployLike(String dataSplitDeployLike){
		this.dataSplitDeployLike = dataSplitDeployLike;
	}
	
	public String getCollectortaskIds(){
		return this.collectortaskIds;
	}

	public void setCollectortaskIds(String collectortaskIds){
		this.collectortaskIds = collectortaskIds;
	}
	
	public String getCollectortaskIdsLike(){
		return this.collectortaskIdsLike;
	}

	public void setCollectortaskIdsLike(String collectortaskIdsLike){
		this.collectortaskIdsLike = collectortaskIdsLike;
	}

	public Boolean getEnabled(){
		return this.enabled;
	}

	public void setEnabled(Boolean enabled){
		this.enabled = enabled;
	}
}
