/*
 * Holds what one report render needs: a template stream, fill parameters, either a JRDataSource or
 * a JDBC Connection as the data, and the output mime type. Values are set only by the constructors
 * and read through getters, as genJasperPrint in JRReportUtils does.
 */
package com.mirario.eams.infras.jasper;

import com.mirario.eams.infras.io.ClasspathFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

import org.springframework.core.io.Resource;

public class JRReportModel {

	private String mimeType;

	private InputStream templateStream;

	/**
	 * This empty map is kept only by the no-argument constructor; every other constructor replaces
	 * it with the argument as given, which may be null.
	 */
	private Map<String, Object> parameters = new HashMap<>();

	private JRDataSource dataSource;

	private Connection conn;

	public JRReportModel() {

	}

	/**
	 * Opens the template from the classpath here, and this class never closes that stream. A
	 * missing resource and a failed open both end in IllegalArgumentException, the second keeping
	 * the IOException as cause.
	 */
	public JRReportModel(String templatePath, JRDataSource dataSource, Map<String, Object> parameters,
			String mimeType) {
		Resource resource = ClasspathFileUtils.getResource(templatePath);
		if (resource == null) {
			throw new IllegalArgumentException("template not exists");
		}
		try {
			this.templateStream = resource.getInputStream();
			this.dataSource = dataSource;
			this.parameters = parameters;
			this.mimeType = mimeType;
		} catch (IOException e) {
			throw new IllegalArgumentException("template error", e);
		}
	}

	public JRReportModel(InputStream templateStream, JRDataSource dataSource, Map<String, Object> parameters,
			String mimeType) {
		this.templateStream = templateStream;
		this.dataSource = dataSource;
		this.parameters = parameters;
		this.mimeType = mimeType;
	}

	/**
	 * Leaves dataSource null, so genJasperPrint fills the report from this connection.
	 */
	public JRReportModel(InputStream templateStream, Connection conn, Map<String, Object> parameters, String mimeType) {
		this.templateStream = templateStream;
		this.conn = conn;
		this.parameters = parameters;
		this.mimeType = mimeType;
	}

	public String getMimeType() {
		return mimeType;
	}

	public InputStream getTemplateStream() {
		return templateStream;
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public JRDataSource getDataSource() {
		return dataSource;
	}

	public Connection getConn() {
		return conn;
	}

}
