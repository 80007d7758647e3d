/*
 * Input for a single conversion: the HTML text, the target page size and any number of stylesheet
 * strings, with every field set to a usable default.
 */
package com.mirario.eams.infras.html2pdf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Html2PdfParam implements Serializable {

	private static final long serialVersionUID = 4787521898821327479L;

	/**
	 * Defaults to A4, so a caller that never sets a size still gets a page size the converter's
	 * map can resolve.
	 */
	private PageSize pageSize = PageSize.A4;

	private String html = "";

	/**
	 * The getter returns this live list, so entries can be added through it or through
	 * addCssStyle; the converter parses each entry as a separate stylesheet in list order.
	 */
	private List<String> cssStyles = new ArrayList<String>();

	public PageSize getPageSize() {
		return pageSize;
	}

	public void setPageSize(PageSize pageSize) {
		this.pageSize = pageSize;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public List<String> getCssStyles() {
		return cssStyles;
	}

	public void addCssStyle(String cssStyle) {
		cssStyles.add(cssStyle);
	}

}
