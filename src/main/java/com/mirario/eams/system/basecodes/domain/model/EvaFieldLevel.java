/*
 * Subclasses BaseCode without adding any state, giving this code category its own type.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCode;

public class EvaFieldLevel extends BaseCode{
	
	private static final long serialVersionUID = -5018175850593703107L;

}
