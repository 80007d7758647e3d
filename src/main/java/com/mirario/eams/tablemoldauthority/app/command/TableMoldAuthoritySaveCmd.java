/*
 * Pairs a table mold association with an authority item association. It has no id or canOperate
 * flag, and it links the authority item by association instead of nesting a command.
 */
package com.mirario.eams.tablemoldauthority.app.command;

import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public class TableMoldAuthoritySaveCmd {
	
	protected TableMoldAssoc tableMoldAssoc;
	protected AuthorityItemAssoc authorityItemAssoc;
	public TableMoldAssoc getTableMoldAssoc() {
		return tableMoldAssoc;
	}
	public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
		this.tableMoldAssoc = tableMoldAssoc;
	}
	public AuthorityItemAssoc getAuthorityItemAssoc() {
		return authorityItemAssoc;
	}
	public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
		this.authorityItemAssoc = authorityItemAssoc;
	}
	
}
