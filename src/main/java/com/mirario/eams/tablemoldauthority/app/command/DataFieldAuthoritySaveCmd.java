/*
 * Pairs a data field association with an authority item association, with no id or canOperate
 * flag. It refers to the authority item by association instead of nesting a full AuthorityItemCmd.
 */
package com.mirario.eams.tablemoldauthority.app.command;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public class DataFieldAuthoritySaveCmd {
	protected DataFieldAssoc dataFieldAssoc;
	protected AuthorityItemAssoc authorityItemAssoc;
	public DataFieldAssoc getDataFieldAssoc() {
		return dataFieldAssoc;
	}
	public void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc) {
		this.dataFieldAssoc = dataFieldAssoc;
	}
	public AuthorityItemAssoc getAuthorityItemAssoc() {
		return authorityItemAssoc;
	}
	public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
		this.authorityItemAssoc = authorityItemAssoc;
	}
	
}
