/*
 * Command that binds one data field association to an authority item command, with an optional id
 * and a canOperate flag.
 */
package com.mirario.eams.tablemoldauthority.app.command;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;

public class DataFieldAuthorityCmd {
	
	private java.lang.Long id;
	/**
	 * The nested references have no default, so they stay null until set.
	 */
	protected DataFieldAssoc dataFieldAssoc;
	protected AuthorityItemCmd authorityItemCmd;
	/**
	 * Boxed Boolean, so it is null unless set, and callers unboxing it must handle that case.
	 */
	private Boolean canOperate;
	
	public java.lang.Long getId() {
		return id;
	}
	public void setId(java.lang.Long id) {
		this.id = id;
	}
	public DataFieldAssoc getDataFieldAssoc() {
		return dataFieldAssoc;
	}
	public void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc) {
		this.dataFieldAssoc = dataFieldAssoc;
	}
	public AuthorityItemCmd getAuthorityItemCmd() {
		return authorityItemCmd;
	}
	public void setAuthorityItemCmd(AuthorityItemCmd authorityItemCmd) {
		this.authorityItemCmd = authorityItemCmd;
	}
	public Boolean getCanOperate() {
		return canOperate;
	}
	public void setCanOperate(Boolean canOperate) {
		this.canOperate = canOperate;
	}  
}
