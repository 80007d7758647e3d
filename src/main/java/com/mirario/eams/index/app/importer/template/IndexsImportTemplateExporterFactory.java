/*
 * Contract for building the Exporter that writes the index import template.
 */
package com.mirario.eams.index.app.importer.template;

import com.mirario.eams.infras.excel.exporter.Exporter;

public interface IndexsImportTemplateExporterFactory {

    Exporter create(IndexsImportTemplateCmd importTemplateCmd);
}
