/*
 * Compiles a report model's template, fills it with data, and writes the result in the format its
 * mime type selects. export first builds a JasperPrint through genJasperPrint, then hands it to
 * the first registered exporter whose matches accepts the model's mime type. The exporter list is
 * static state shared by all calls, filled once in the static block.
 */
package com.mirario.eams.infras.jasper;

import com.mirario.eams.infras.jasper.exporter.DocJRExporter;
import com.mirario.eams.infras.jasper.exporter.HtmlJRExporter;
import com.mirario.eams.infras.jasper.exporter.JRExporter;
import com.mirario.eams.infras.jasper.exporter.PdfJRExporter;
import com.mirario.eams.infras.jasper.exporter.XlsJRExporter;
import com.mirario.eams.infras.jasper.exporter.XlsxJRExporter;
import com.mirario.eams.infras.jasper.exporter.XmlJRExporter;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 导出工具类
 *
 */
public class JRReportUtils {

	private JRReportUtils() {

	}

	private static final Logger LOGGER = LoggerFactory.getLogger(JRReportUtils.class);

	/**
	 * Registration order matters, because export stops at the first exporter that matches.
	 */
	private static final List<JRExporter> jrExporterList = new ArrayList<>();

	static {
		jrExporterList.add(new PdfJRExporter());
		jrExporterList.add(new XmlJRExporter());
		jrExporterList.add(new HtmlJRExporter());
		jrExporterList.add(new DocJRExporter());
		jrExporterList.add(new XlsJRExporter());
		jrExporterList.add(new XlsxJRExporter());
	}

	/**
	 * 导出
	 */
	public static void export(JRReportModel jrReportModel, OutputStream outputStream) {
		// Built outside the try, so a failed compile or fill reaches the caller as the
		// IllegalArgumentException from genJasperPrint, not as an export error.
		JasperPrint jasperPrint = genJasperPrint(jrReportModel);
		try {
			// If no exporter matches the mime type, the loop ends and nothing is written to the
			// stream.
			for (JRExporter jrExporter : jrExporterList) {
				if (jrExporter.matches(jrReportModel.getMimeType())) {
					jrExporter.export(jasperPrint, outputStream);
					return;
				}
			}
		} catch (JRException e) {
			// Export failures are logged and rethrown, so the caller does not treat a partial output
			// stream as a finished export.
			LOGGER.error(ExceptionUtils.getStackTrace(e));
			throw new IllegalStateException("jrReport export error", e);
		}
	}

	/**
	 * 获取打印对象
	 */
	public static JasperPrint genJasperPrint(JRReportModel jrReportModel) {
		try {
			// The template is compiled again on every call; no compiled report is cached.
			JasperReport jasperReport = JasperCompileManager.compileReport(jrReportModel.getTemplateStream());
			// A data source wins over a connection when both are set.
			if (jrReportModel.getDataSource() != null) {
				return JasperFillManager.fillReport(jasperReport, jrReportModel.getParameters(),
						jrReportModel.getDataSource());
			}
			if (jrReportModel.getConn() != null) {
				return JasperFillManager.fillReport(jasperReport, jrReportModel.getParameters(),
						jrReportModel.getConn());
			}
		} catch (JRException e) {
			LOGGER.error(ExceptionUtils.getStackTrace(e));
		}
		// Reached both when neither data source nor connection is set and when compiling or
		// filling threw JRException (logged above); that cause is not attached.
		throw new IllegalArgumentException("jrReportModel error");
	}
}
