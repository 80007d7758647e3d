/*
 * Types BaseCodeAssoc to Gender; its one constructor forwards genderId unchanged to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class GenderAssoc extends BaseCodeAssoc<Gender>{

	private static final long serialVersionUID = 1887297594693641161L;
	
	public GenderAssoc(Long genderId) {
        super(genderId);
    }

}
