/*
 * Subclasses BaseCode without adding any state, giving this category its own type.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCode;

public class Country extends BaseCode{
	private static final long serialVersionUID = -7494289925472731476L;

}
