/*
 * Defines one operation that writes a course export to an output stream.
 */
package com.mirario.eams.course.app.exporter;

import java.io.IOException;
import java.io.OutputStream;

public interface CourseExportApp {

    void write(OutputStream os, CourseExportCmd exportCmd) throws IOException;
}
