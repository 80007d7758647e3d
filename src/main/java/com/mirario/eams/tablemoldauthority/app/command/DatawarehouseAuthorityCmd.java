/*
 * Command that binds one datawarehouse association to a nested authority item command, with an
 * optional id and a canOperate flag. It follows the same structure as the data field and table
 * mold commands.
 */
package com.mirario.eams.tablemoldauthority.app.command;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;

public class DatawarehouseAuthorityCmd {
	
	private java.lang.Long id;
	/**
	 * The nested references start null and must be set before a caller reads through them.
	 */
	protected AuthorityItemCmd authorityItemCmd;
	protected DatawarehouseAssoc datawarehouseAssoc;
	/**
	 * Boxed Boolean, so an unset value reads as null rather than false.
	 */
	private Boolean canOperate;
	
	public java.lang.Long getId() {
		return id;
	}
	public void setId(java.lang.Long id) {
		this.id = id;
	}
	public AuthorityItemCmd getAuthorityItemCmd() {
		return authorityItemCmd;
	}
	public void setAuthorityItemCmd(AuthorityItemCmd authorityItemCmd) {
		this.authorityItemCmd = authorityItemCmd;
	}
	public DatawarehouseAssoc getDatawarehouseAssoc() {
		return datawarehouseAssoc;
	}
	public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
		this.datawarehouseAssoc = datawarehouseAssoc;
	}
	public Boolean getCanOperate() {
		return canOperate;
	}
	public void setCanOperate(Boolean canOperate) {
		this.canOperate = canOperate;
	}
	
	
	
	
}
