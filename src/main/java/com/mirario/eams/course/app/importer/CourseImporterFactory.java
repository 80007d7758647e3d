/*
 * Narrows the generic importer factory to CourseSaveCmd objects and the course import context.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.course.app.command.CourseSaveCmd;
import com.mirario.eams.infras.excel.importer.ImporterFactory;

public interface CourseImporterFactory extends ImporterFactory<CourseSaveCmd, CourseImportContext>{

}
