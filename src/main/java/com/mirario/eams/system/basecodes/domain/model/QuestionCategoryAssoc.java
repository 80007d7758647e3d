/*
 * Types BaseCodeAssoc to QuestionCategory; its one constructor passes the given id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class QuestionCategoryAssoc extends BaseCodeAssoc<QuestionCategory> {
	private static final long serialVersionUID = 4185221025497372908L;

	public QuestionCategoryAssoc(Long id ){
		super(id);
	}
}
