/*
 * Typed reference to a BasicInformationData record, built from its Long id alone.
 */
package com.mirario.eams.basicinformationdata.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class BasicInformationDataAssoc extends AssociationBase implements Association<BasicInformationData>{

	public BasicInformationDataAssoc(Long id) {
		super(id);
	}

}
