/*
 * Writes a course export by asking the injected exporter factory for an exporter built for the
 * command, then passing it the stream and the same command; any IOException from writing reaches
 * the caller.
 */
package com.mirario.eams.course.app.exporter;

import com.mirario.eams.infras.excel.exporter.Exporter;

import java.io.IOException;
import java.io.OutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseExportAppImpl implements CourseExportApp {

    private CourseExporterFactory exporterFactory;

    @Override
    public void write(OutputStream os, CourseExportCmd exportCmd) throws IOException {
        Exporter exporter = exporterFactory.create(exportCmd);
        exporter.write(os, exportCmd);
    }

    @Autowired
    public void setExporterFactory(CourseExporterFactory exporterFactory) {
        this.exporterFactory = exporterFactory;
    }
}
