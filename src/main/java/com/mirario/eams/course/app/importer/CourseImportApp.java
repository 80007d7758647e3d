/*
 * Declares the course import operations: writing a template, running the mapper-based import,
 * writing errors back into the uploaded workbook, and a direct upload import that returns per-row
 * messages.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.course.app.command.CourseExcelUploadCmd;
import com.mirario.eams.course.app.importer.template.CourseImportTemplateCmd;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

public interface CourseImportApp {

	void writeTemplate(OutputStream outputStream, CourseImportTemplateCmd importTemplateCmd) throws IOException;

	/**
	 * The returned Message carries either a success text or the serialized validation errors.
	 */
	Message executeImport(InputStream inputStream, CourseImportCmd importCmd);

	void writeErrorMessage(InputStream inputStream, OutputStream outputStream, Collection<ErrorMessageDto> errorMessageDtos);

	/**
	 * An empty returned list means the upload was accepted and stored.
	 */
	List<ExcelImportResultMessage> importCourseData(CourseExcelUploadCmd courseExcelUploadCmd, String userName);
}
