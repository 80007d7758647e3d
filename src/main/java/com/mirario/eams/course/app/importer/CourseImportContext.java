/*
 * Adds the resolved BizType to the shared import context that every course import provider
 * receives.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.infras.excel.importer.ImportContext;
import com.mirario.eams.system.biztype.domain.model.BizType;

public class CourseImportContext extends ImportContext {

    private BizType bizType;

	public BizType getBizType() {
		return bizType;
	}

	public void setBizType(BizType bizType) {
		this.bizType = bizType;
	}

}
