/*
 * Exporter factory typed to the indexs rules export command.
 */
package com.mirario.eams.indexsrules.app.exporter;

import com.mirario.eams.infras.excel.exporter.ExporterFactory;

public interface IndexsRulesExporterFactory extends ExporterFactory<IndexsRulesExportCmd> {}
