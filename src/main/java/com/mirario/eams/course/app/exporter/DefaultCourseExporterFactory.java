/*
 * Assembles a course Exporter on each call from the field and title provider, the composer
 * provider and a queryer wired by hand. Spring hands over the application context through
 * setApplicationContext, and create reads beans from it, so create only works once the context is
 * set.
 */
package com.mirario.eams.course.app.exporter;

import com.mirario.eams.course.app.viewmodel.factory.CourseSearchVmFactory;
import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.infras.excel.exporter.Exporter;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class DefaultCourseExporterFactory implements CourseExporterFactory, ApplicationContextAware {

    private ApplicationContext applicationContext;

    @Override
    public Exporter create(CourseExportCmd exportCmd) {
        // Each call builds a new queryer and gives it the repository and view model factory beans
        // looked up at that moment.
        CourseExportVmQueryer exportVmQueryer = new CourseExportVmQueryer();
        exportVmQueryer.setCourseSearchVmFactory(applicationContext.getBean(CourseSearchVmFactory.class));
        exportVmQueryer.setCourseRepository(applicationContext.getBean(CourseRepository.class));
        return new Exporter(new CourseExportSheetMetaProvider(),
            new CourseExportSheetComposerProvider(),
            exportVmQueryer);
    }


    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
