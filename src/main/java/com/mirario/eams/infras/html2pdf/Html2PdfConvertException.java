/*
 * Unchecked exception for a failed HTML-to-PDF conversion; ITextHtml2PdfConverter.writePdf wraps
 * every exception it catches in one of these through the cause constructor, so callers need not
 * declare checked iText or I/O exceptions.
 */
package com.mirario.eams.infras.html2pdf;

public class Html2PdfConvertException extends RuntimeException {

	private static final long serialVersionUID = -7055518967852220784L;

	public Html2PdfConvertException() {
		super();
	}

	public Html2PdfConvertException(String message) {
		super(message);
	}

	public Html2PdfConvertException(String message, Throwable cause) {
		super(message, cause);
	}

	public Html2PdfConvertException(Throwable cause) {
		super(cause);
	}

	protected Html2PdfConvertException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
