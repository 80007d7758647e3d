/*
 * Types BaseCodeAssoc to QuestionType; its one constructor passes the id straight to the
 * superclass.
 */
package com.mirario.eams.system.basecodes.domain.model;

import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;

public class QuestionTypeAssoc extends BaseCodeAssoc<QuestionType>{
	private static final long serialVersionUID = 4005960683051993642L;

	public QuestionTypeAssoc(Long id){
		super(id);
	}
}
