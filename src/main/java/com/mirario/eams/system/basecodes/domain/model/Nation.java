/*
 * Subclasses BaseCode without adding any state, giving this category its own type.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCode;

public class Nation extends BaseCode{
	private static final long serialVersionUID = -6129976734143890646L;

}
