/*
 * Narrows the generic context factory to the course import context and command types.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.infras.excel.importer.ImportContextFactory;

public interface CourseImportContextFactory extends ImportContextFactory<CourseImportContext, CourseImportCmd>{

}
