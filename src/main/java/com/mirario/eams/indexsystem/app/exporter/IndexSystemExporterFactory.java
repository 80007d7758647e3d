/*
 * Ties the generic exporter factory type to the index system export command.
 */
package com.mirario.eams.indexsystem.app.exporter;

import com.mirario.eams.infras.excel.exporter.ExporterFactory;

public interface IndexSystemExporterFactory extends ExporterFactory<IndexSystemExportCmd> {
}
