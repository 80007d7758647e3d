/*
 * Types BaseCodeAssoc to LeaderPositionLevel; its one constructor passes the given id straight to
 * the superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class LeaderPositionLevelAssoc extends BaseCodeAssoc<LeaderPositionLevel> {
	private static final long serialVersionUID = 9039801335775640386L;

	public LeaderPositionLevelAssoc(Long id ){
		super(id);
	}
}
