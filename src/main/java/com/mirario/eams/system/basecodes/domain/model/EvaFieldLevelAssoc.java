/*
 * Types BaseCodeAssoc to EvaFieldLevel; its one constructor passes the given id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class EvaFieldLevelAssoc extends BaseCodeAssoc<EvaFieldLevel> {
	private static final long serialVersionUID = -2349501874376785328L;

	public EvaFieldLevelAssoc(Long id ){
		super(id);
	}
}
