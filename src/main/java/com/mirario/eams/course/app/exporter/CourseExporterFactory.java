/*
 * Types the generic exporter factory for course export commands.
 */
package com.mirario.eams.course.app.exporter;

import com.mirario.eams.infras.excel.exporter.ExporterFactory;

public interface CourseExporterFactory extends ExporterFactory<CourseExportCmd> {

}
