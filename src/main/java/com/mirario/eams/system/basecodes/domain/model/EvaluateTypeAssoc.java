/*
 * Types BaseCodeAssoc to EvaluateType; its one constructor passes the id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class EvaluateTypeAssoc extends BaseCodeAssoc<EvaluateType> {
	private static final long serialVersionUID = 3522081777316067939L;

	public EvaluateTypeAssoc(Long id ){
		super(id);
	}
}
