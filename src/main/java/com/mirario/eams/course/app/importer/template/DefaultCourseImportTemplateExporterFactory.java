/*
 * Spring-registered factory that assembles a course template exporter. It combines this package's
 * sheet meta provider with the course export sheet composer and a no-op view-model queryer.
 */
package com.mirario.eams.course.app.importer.template;

import com.mirario.eams.course.app.exporter.CourseExportSheetComposerProvider;
import com.mirario.eams.infras.excel.exporter.Exporter;
import com.mirario.eams.infras.excel.exporter.NoopExportVmQueryer;

import org.springframework.stereotype.Component;

/**
 * 课程导入excel模板生成器工厂实现.
 */
@Component
public class DefaultCourseImportTemplateExporterFactory implements
        CourseImportTemplateExporterFactory {

    @Override
    public Exporter create(CourseImportTemplateCmd courseImportTemplateCmd) {
        // A fresh exporter is built on every call and the command is not used. The no-op queryer
        // means the template carries layout only and no course rows.
        return new Exporter(
            new CourseImportTemplateSheetMetaProvider(),
            new CourseExportSheetComposerProvider(),
            new NoopExportVmQueryer()
        );
    }
}
