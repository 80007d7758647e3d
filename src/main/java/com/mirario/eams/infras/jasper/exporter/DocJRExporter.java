/*
 * Turns a filled JasperReports print into a DOCX document on the caller's stream, and claims both
 * Word MIME types.
 */
package com.mirario.eams.infras.jasper.exporter;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;

/**
 * Word导出
 */
public class DocJRExporter implements JRExporter {

	@Override
	public boolean matches(String mimeType) {
		// The legacy .doc type also matches, but JRDocxExporter always produces DOCX output
		// whichever type was asked for.
		return "application/msword".equals(mimeType)
				|| "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(mimeType);
	}

	@Override
	public void export(JasperPrint jasperPrint, OutputStream outputStream) throws JRException {
		JRDocxExporter exporter = new JRDocxExporter();
		exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(outputStream));
		exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
		// Output and input have to be set before exportReport runs.
		exporter.exportReport();
	}
}
