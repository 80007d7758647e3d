/*
 * Writes a filled report as PDF to the given stream through JasperExportManager, for the PDF mime
 * type tested in matches.
 */
package com.mirario.eams.infras.jasper.exporter;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public class PdfJRExporter implements JRExporter {

	@Override
	public boolean matches(String mimeType) {
		return "application/pdf".endsWith(mimeType);
	}

	@Override
	public void export(JasperPrint jasperPrint, OutputStream outputStream) throws JRException {
		JasperExportManager.exportReportToPdfStream(jasperPrint, outputStream);
	}
}
