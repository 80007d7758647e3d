/*
 * Builds a new Exporter for the index import template on every call, combining the template sheet
 * meta provider, the index sheet composer and a NoopExportVmQueryer; the command argument is never
 * read.
 */
package com.mirario.eams.index.app.importer.template;

import com.mirario.eams.index.app.exporter.IndexsExportSheetComposerProvider;
import com.mirario.eams.infras.excel.exporter.Exporter;
import com.mirario.eams.infras.excel.exporter.NoopExportVmQueryer;

import org.springframework.stereotype.Component;

@Component
public class DefaultIndexsImportTemplateExporterFactory implements IndexsImportTemplateExporterFactory {

    @Override
    public Exporter create(IndexsImportTemplateCmd importTemplateCmd) {
        return new Exporter(
                new IndexsImportTemplateSheetMetaProvider(),
                new IndexsExportSheetComposerProvider(),
                new NoopExportVmQueryer()
        );
    }
}
