package com.mirario.eams.index.app.exporter;

import com.mirario.eams.infras.excel.exporter.ExporterFactory;

/**
 * 指标体系 Indexs Exporter Factory
 * 
 * 
 */
public interface IndexsExporterFactory extends ExporterFactory<IndexsExportCmd> {

}
