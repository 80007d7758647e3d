/*
 * Pairs a datawarehouse association with an authority item association. It carries no id or
 * canOperate flag, and it references the authority item instead of embedding an AuthorityItemCmd
 * with its lists.
 */
package com.mirario.eams.tablemoldauthority.app.command;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public class DatawarehouseAuthoritySaveCmd {

	protected DatawarehouseAssoc datawarehouseAssoc;
	protected AuthorityItemAssoc authorityItemAssoc;
	public DatawarehouseAssoc getDatawarehouseAssoc() {
		return datawarehouseAssoc;
	}
	public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
		this.datawarehouseAssoc = datawarehouseAssoc;
	}
	public AuthorityItemAssoc getAuthorityItemAssoc() {
		return authorityItemAssoc;
	}
	public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
		this.authorityItemAssoc = authorityItemAssoc;
	}
	
}
