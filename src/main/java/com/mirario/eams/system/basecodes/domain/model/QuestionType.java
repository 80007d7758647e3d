/*
 * Subclasses BaseCode without adding any state, giving this code category its own type.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCode;

public class QuestionType extends BaseCode{
	private static final long serialVersionUID = 1354195975076834345L;

}
