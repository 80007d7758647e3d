/*
 * Writes an export of the index systems selected by a command to a stream.
 */
package com.mirario.eams.indexsystem.app.exporter;

import java.io.IOException;
import java.io.OutputStream;

public interface IndexSystemExportApp {

    void write(OutputStream os, IndexSystemExportCmd exportCmd) throws IOException;
}
