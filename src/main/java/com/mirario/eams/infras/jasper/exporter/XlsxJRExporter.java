/*
 * Writes a filled report as an OOXML Excel workbook through JRXlsxExporter, selected only by an
 * exact, case-sensitive match on that spreadsheet mime type.
 */
package com.mirario.eams.infras.jasper.exporter;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimpleXlsxReportConfiguration;

/**
 * Excel导出
 */
public class XlsxJRExporter implements JRExporter {

	@Override
	public boolean matches(String mimeType) {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(mimeType);
	}

	@Override
	public void export(JasperPrint jasperPrint, OutputStream outputStream) throws JRException {
		JRXlsxExporter exporter = new JRXlsxExporter();
		exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(outputStream));
		SimpleXlsxReportConfiguration reportConfig = new SimpleXlsxReportConfiguration();
		// Off puts every report page on a single sheet rather than one sheet per page.
		reportConfig.setOnePagePerSheet(false);
		exporter.setConfiguration(reportConfig);
		exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
		exporter.exportReport();
	}
}
