/*
 * Implements the export by asking the injected factory for a new exporter, then letting that
 * exporter write the command's results to the given stream.
 */
package com.mirario.eams.indexsrules.app.exporter;

import com.mirario.eams.infras.excel.exporter.Exporter;

import java.io.IOException;
import java.io.OutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsRulesExportAppImpl implements IndexsRulesExportApp {

	private IndexsRulesExporterFactory exporterFactory;

	@Override
	public void write(OutputStream os, IndexsRulesExportCmd exportCmd) throws IOException {
		// Clears the command's query page before exporting, which changes the caller's command
		// object in place.
		exportCmd.setQueryPage__(null);
		Exporter exporter = exporterFactory.create(exportCmd);
		exporter.write(os,  exportCmd);
	}
	
	@Autowired
	public void setExporterFactory(IndexsRulesExporterFactory exporterFactory) {
		this.exporterFactory = exporterFactory;
	}
}
