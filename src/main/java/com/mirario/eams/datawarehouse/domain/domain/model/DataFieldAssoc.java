/*
 * Refers to a DataField by its Long id, which the constructor passes to AssociationBase.
 */
package com.mirario.eams.datawarehouse.domain.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DataFieldAssoc extends AssociationBase implements Association<DataField> {
	
	public DataFieldAssoc(Long id) {
		super(id);
	}
}
