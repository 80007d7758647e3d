/*
 * Types BaseCodeAssoc to PoliticalVisage; its one constructor passes the given id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class PoliticalVisageAssoc extends BaseCodeAssoc<PoliticalVisage> {
	private static final long serialVersionUID = -6949685826155283695L;

	public PoliticalVisageAssoc(Long id ){
		super(id);
	}

}
