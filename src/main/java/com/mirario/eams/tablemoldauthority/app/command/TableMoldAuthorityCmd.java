/*
 * Command that binds one table mold association to a nested authority item command, with an
 * optional id and a canOperate flag. It matches the data field and datawarehouse commands.
 */
package com.mirario.eams.tablemoldauthority.app.command;

import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

public class TableMoldAuthorityCmd {
	
	private java.lang.Long id;
	/**
	 * The nested references start null until a setter is called.
	 */
	protected TableMoldAssoc tableMoldAssoc;
	protected AuthorityItemCmd authorityItemCmd;
	/**
	 * Boxed Boolean that reads as null when unset, not false.
	 */
	private Boolean canOperate;
	
	public java.lang.Long getId() {
		return id;
	}
	public void setId(java.lang.Long id) {
		this.id = id;
	}
	public TableMoldAssoc getTableMoldAssoc() {
		return tableMoldAssoc;
	}
	public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
		this.tableMoldAssoc = tableMoldAssoc;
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
