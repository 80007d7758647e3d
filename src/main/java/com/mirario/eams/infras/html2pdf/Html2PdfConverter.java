/*
 * Contract for rendering an Html2PdfParam as a PDF written to a caller-supplied stream.
 */
package com.mirario.eams.infras.html2pdf;

import java.io.OutputStream;

public interface Html2PdfConverter {

	void writePdf(Html2PdfParam html2PdfParam, OutputStream outputStream);

}
