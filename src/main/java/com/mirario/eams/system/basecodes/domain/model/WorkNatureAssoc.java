/*
 * Types BaseCodeAssoc to WorkNature; its one constructor passes the id straight to the superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class WorkNatureAssoc extends BaseCodeAssoc<WorkNature> {
	private static final long serialVersionUID = -3426965503926872920L;

	public WorkNatureAssoc(Long id ){
		super(id);
	}

}
