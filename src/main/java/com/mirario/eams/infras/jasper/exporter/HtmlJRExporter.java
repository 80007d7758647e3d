/*
 * Renders a filled JasperReports print as a single HTML document on the caller's stream, chosen
 * when the requested MIME type is exactly text/html.
 */
package com.mirario.eams.infras.jasper.exporter;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.HtmlExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleHtmlExporterOutput;
import net.sf.jasperreports.export.SimpleHtmlReportConfiguration;

/**
 * HTML导出
 */
public class HtmlJRExporter implements JRExporter {

	@Override
	public boolean matches(String mimeType) {
		// The match is exact and case-sensitive, so a value with parameters such as text/html;
		// charset=UTF-8 does not match.
		return "text/html".equals(mimeType);
	}

	@Override
	public void export(JasperPrint jasperPrint, OutputStream outputStream) throws JRException {
		HtmlExporter exporter = new HtmlExporter();
		exporter.setExporterOutput(new SimpleHtmlExporterOutput(outputStream));
		SimpleHtmlReportConfiguration reportConfig = new SimpleHtmlReportConfiguration();
		// The stream carries one document, so images go inline as data URIs.
		reportConfig.setEmbedImage(true);
		exporter.setConfiguration(reportConfig);
		exporter.setExporterInput(new SimpleExporterInput(jasperPrint));
		// Output, configuration and input must all be set before exportReport runs; a new
		// configuration is built for each call.
		exporter.exportReport();
	}
}
