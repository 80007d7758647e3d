/*
 * Contract for building the exporter that writes the course import template.
 */
package com.mirario.eams.course.app.importer.template;

import com.mirario.eams.infras.excel.exporter.Exporter;

/**
 * 课程导入excel模板生成器工厂接口.
 */
public interface CourseImportTemplateExporterFactory {

    Exporter create(CourseImportTemplateCmd courseImportTemplateCmd);

}
