/*
 * Contract for one output format: matches says whether it handles a mime type, and export writes a
 * filled report to a stream.
 */
package com.mirario.eams.infras.jasper.exporter;

import java.io.OutputStream;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

public interface JRExporter {

	/**
	 * 是否匹配mimeType对应的导出类
	 */
	boolean matches(String mimeType);

	/**
	 * 导出
	 */
	void export(JasperPrint jasperPrint, OutputStream outputStream) throws JRException;
}
