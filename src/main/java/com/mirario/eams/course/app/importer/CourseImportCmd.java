/*
 * Holds the import command's business-type association, which the context factory turns into a
 * BizType for the import context.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.infras.dto.Dto;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

public class CourseImportCmd implements Dto {

	private BizTypeAssoc bizTypeAssoc;

	public BizTypeAssoc getBizTypeAssoc() {
		return bizTypeAssoc;
	}

	public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
		this.bizTypeAssoc = bizTypeAssoc;
	}
}
