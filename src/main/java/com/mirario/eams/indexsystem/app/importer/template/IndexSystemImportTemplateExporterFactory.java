/*
 * Contract for building the Exporter that writes the index-system import template for a given
 * command.
 */
package com.mirario.eams.indexsystem.app.importer.template;

import com.mirario.eams.infras.excel.exporter.Exporter;

public interface IndexSystemImportTemplateExporterFactory {

    Exporter create(IndexSystemImportTemplateCmd IndexSystemImportTemplateCmd);
}
