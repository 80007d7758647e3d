/*
 * Subclasses BaseCode without adding any state, giving this code category its own type.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCode;

public class PoliticalVisage extends BaseCode{
	private static final long serialVersionUID = -8425427324935326461L;

}
