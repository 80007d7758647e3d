/*
 * Types BaseCodeAssoc to SpecialistPositionLevel; its one constructor passes the given id straight
 * through to the superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class SpecialistPositionLevelAssoc extends BaseCodeAssoc<SpecialistPositionLevel> {
	private static final long serialVersionUID = 4708620510332550052L;

	public SpecialistPositionLevelAssoc(Long id ){
		super(id);
	}
}
