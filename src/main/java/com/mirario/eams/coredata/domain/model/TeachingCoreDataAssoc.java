/*
 * Association handle that refers to one TeachingCoreData by its id alone, handing the id to
 * AssociationBase.
 */
package com.mirario.eams.coredata.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TeachingCoreDataAssoc extends AssociationBase implements Association<TeachingCoreData> {

	public TeachingCoreDataAssoc(Long id) {
		super(id);
	}

}
