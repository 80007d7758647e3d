/*
 * Writes a filled report as a legacy binary Excel workbook through JRXlsExporter, selected only by
 * an exact match on that mime type.
 */
package com.mirario.eams.infras.jasper.exporter;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimpleXlsReportConfiguration;

/**
 * Excel导出
 */
public class XlsJRExporter implements JRExporter {

	@Override
	public boolean matches(String mimeType) {
		// Called on the literal, so a null mime type gives false rather than an exception; the
		// match is case-sensitive.
		return "application/vnd.ms-excel".equals(mimeType);
	}

	@Override
	public void export(JasperPrint jasperPrint, OutputStream outputStream) throws JRException {
		JRXlsExporter exporter = new JRXlsExporter();
		exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(outputStream));
		SimpleXlsReportConfiguration reportConfig = new SimpleXlsReportConfiguration();
		// With this off, all report pages go to one sheet instead of a new sheet for each page.
		reportConfig.setOnePagePerSheet(false);
		exporter.setConfiguration(reportConfig);
		exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
		exporter.exportReport();
	}
}
