/*
 * Points at a Quotas root entity by its Long id, which is handed to AssociationBase.
 */
package com.mirario.eams.quotas.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class QuotasAssoc extends AssociationBase implements Association<Quotas> {

	public QuotasAssoc(Long id) {
		super(id);
	}

}
