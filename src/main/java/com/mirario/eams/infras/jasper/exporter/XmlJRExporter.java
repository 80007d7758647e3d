/*
 * Writes a filled report as JasperReports XML to the stream, for an exact "text/xml" match; a null
 * mime type simply does not match.
 */
package com.mirario.eams.infras.jasper.exporter;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;

public class XmlJRExporter implements JRExporter {

	@Override
	public boolean matches(String mimeType) {
		return "text/xml".equals(mimeType);
	}

	@Override
	public void export(JasperPrint jasperPrint, OutputStream outputStream) throws JRException {
		JasperExportManager.exportReportToXmlStream(jasperPrint, outputStream);
	}
}
