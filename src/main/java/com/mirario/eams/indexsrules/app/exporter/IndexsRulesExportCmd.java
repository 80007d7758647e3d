/*
 * Export command that adds a set of selected rule associations to the usual query filters.
 */
package com.mirario.eams.indexsrules.app.exporter;

import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesQueryCmd;

public class IndexsRulesExportCmd extends IndexsRulesQueryCmd {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * When this is non-empty, the queryer fetches only these rules and ignores the filters.
	 */
	private IndexsRulesAssoc[] ids;

	public IndexsRulesAssoc[] getIds() {
		return ids;
	}

	public void setIds(IndexsRulesAssoc[] ids) {
		this.ids = ids;
	}
}
