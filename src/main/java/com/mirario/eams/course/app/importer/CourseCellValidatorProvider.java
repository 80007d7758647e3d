/*
 * Builds the cell-level validation setup for a course import from three validator factories: a
 * require check, a number check and a boolean check. Each batch is opened with start, given
 * matchFields() with no arguments and closed with end() before the next one is opened.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.infras.excel.importer.CellValidatorProvider;
import com.mirario.eams.infras.excel.validation.builder.BooleanValidatorFactory;
import com.mirario.eams.infras.excel.validation.builder.NumberValidatorFactory;
import com.mirario.eams.infras.excel.validation.builder.RequireValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.CellValidatorBatchBuilder;

import org.springframework.stereotype.Component;

@Component
public class CourseCellValidatorProvider implements CellValidatorProvider<CourseImportContext> {

	@Override
	public CellValidatorBatchBuilder provide(CourseImportContext importContext) {
		// A new builder is made on each call, so batches added for one import never leak into
		// another.
		CellValidatorBatchBuilder builder=new CellValidatorBatchBuilder();
		builder.start(RequireValidatorFactory.getInstance()).matchFields().end();
		builder.start(NumberValidatorFactory.getInstance()).matchFields().end();
		builder.start(BooleanValidatorFactory.getInstance()).matchFields().end();
		return builder;
	}

}
