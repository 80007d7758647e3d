/*
 * Refers to a Datawarehouse by its Long id, which the constructor passes to AssociationBase.
 */
package com.mirario.eams.datawarehouse.domain.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DatawarehouseAssoc extends AssociationBase implements Association<Datawarehouse>{

	public DatawarehouseAssoc(Long id) {
		super(id);
	}
}
