/*
 * Builds the Exporter that writes the index-system import template: sheet metadata comes from
 * IndexSystemImportTemplateSheetMetaProvider, the sheet composer from
 * IndexSystemExportSheetComposerProvider, and rows from a no-op queryer.
 */
package com.mirario.eams.indexsystem.app.importer.template;

import com.mirario.eams.indexsystem.app.exporter.IndexSystemExportSheetComposerProvider;
import com.mirario.eams.infras.excel.exporter.Exporter;
import com.mirario.eams.infras.excel.exporter.NoopExportVmQueryer;

import org.springframework.stereotype.Component;

@Component
public class DefaultIndexSystemImportTemplateExporterFactory implements IndexSystemImportTemplateExporterFactory{
    @Override
    public Exporter create(IndexSystemImportTemplateCmd indexSystemImportTemplateCmd) {
        // Every call builds a new Exporter and new collaborators, so nothing is shared between
        // calls.
        return new Exporter(
            new IndexSystemImportTemplateSheetMetaProvider(), templateCmd -> new IndexSystemExportSheetComposerProvider().provide(null),
            new NoopExportVmQueryer());
    }
}
