/*
 * References a BasicMold by its Long id. The id is handed to AssociationBase.
 */
package com.mirario.eams.basicmold.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class BasicMoldAssoc extends AssociationBase implements Association<BasicMold>{

	public BasicMoldAssoc(Long id){
		super(id);
	}
}
