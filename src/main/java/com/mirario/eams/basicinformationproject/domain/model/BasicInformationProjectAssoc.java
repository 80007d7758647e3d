/*
 * Typed reference to a BasicInformationProject by Long id, used by data records and their
 * repository queries.
 */
package com.mirario.eams.basicinformationproject.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class BasicInformationProjectAssoc extends AssociationBase implements Association<BasicInformationProject>{

	public BasicInformationProjectAssoc(Long id) {
		super(id);
	}

}
