/*
 * Refers to a DataValidator by id alone, with id storage inherited from AssociationBase.
 */
package com.mirario.eotq.dataValidator.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DataValidatorAssoc extends AssociationBase implements Association<DataValidator> {

	public DataValidatorAssoc(Long id) {
		super(id);
	}
}
