/*
 * Holds optional mold filter values, code, names and enabled, for queries on top of QueryCommand.
 * The fields are read and written only through accessors and are null until set. Each text field
 * has a Like companion, and nothing here checks that the two are set consistently.
 */
package com.mirario.eams.basicmold.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class BasicMoldQueryCmd extends QueryCommand {

	/**
	 * Protected exact-match fields sit beside private Like fields, following the same layout as
	 * the project query command.
	 */
	protected String code;	
	private String codeLike;

	
	protected String nameZh;	
	private String nameZhLike;

	
	protected String nameEn;	
	private String nameEnLike;

	
	/**
	 * Boxed, so null can be told apart from false.
	 */
	protected Boolean enabled;	
	
	public String getCode(){
		return this.code;
	}

	public void setCode(String code){
		this.code = code;
	}
	
	public String getCodeLike(){
		return this.codeLike;
	}

	public void setCodeLike(String codeLike){
		this.codeLike = codeLike;
	}
	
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

	public Boolean getEnabled(){
		return this.enabled;
	}

	public void setEnabled(Boolean enabled){
		this.enabled = enabled;
	}
}
