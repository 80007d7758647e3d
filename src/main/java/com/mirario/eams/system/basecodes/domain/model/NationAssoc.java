/*
 * Types BaseCodeAssoc to Nation; its one constructor forwards nationId unchanged to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class NationAssoc extends BaseCodeAssoc<Nation> {
	private static final long serialVersionUID = -8703785685476097451L;

	public NationAssoc(Long nationId) {
        super(nationId);
    }

}
