/*
 * Prepares servlet responses for sending files. It sets an optional MIME type and a
 * Content-Disposition header that marks the content inline for preview or as an attachment for
 * download. It can then stream a classpath resource or any input stream into the response body.
 * Headers are set before the body is copied, because once output is committed headers can no
 * longer change. The combined methods call setMimeType first and the header setter second.
 */
package com.mirario.eams.infras.http;

import com.mirario.eams.infras.io.ClasspathFileUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.core.io.Resource;

@SuppressWarnings("all") 
public class ResponseUtils {
	private ResponseUtils(){}

	public static void setFilePreviewHeader(HttpServletResponse response, String filename) {
		String headerValue = "inline;";
		// The filename is percent-encoded as UTF-8 with spaces as %20 and given twice, as the
		// plain filename parameter and the filename* form, e.g. "a b.pdf" gives
		// filename="a%20b.pdf"; filename*=utf-8''a%20b.pdf.
		headerValue += " filename=\"" + UriUtils.encodeURIComponent(filename) + "\";";
		headerValue += " filename*=utf-8''" + UriUtils.encodeURIComponent(filename);
		response.setHeader("Content-Disposition", headerValue);
	}

	public static void setFileDownloadHeader(HttpServletResponse response, String filename) {
		// Same encoding as setFilePreviewHeader, but with the attachment disposition, which asks
		// the browser to save rather than display.
		String headerValue = "attachment;";
		headerValue += " filename=\"" + UriUtils.encodeURIComponent(filename) + "\";";
		headerValue += " filename*=utf-8''" + UriUtils.encodeURIComponent(filename);
		response.setHeader("Content-Disposition", headerValue);
	}

	public static void setMimeType(HttpServletResponse response, String mimeType) {
		// A null or blank MIME type leaves any content type already on the response unchanged.
		if (StringUtils.isBlank(mimeType)) {
			return;
		}
		response.setContentType(mimeType);
	}

	public static void downloadClasspathResource(HttpServletResponse response, String resourcePath, String downloadName, String mimeType) throws IOException {
		Resource resource = ClasspathFileUtils.getResource(resourcePath);
		// A missing resource fails before any header is written.
		if (resource == null) {
			throw new IllegalArgumentException("cannot find " + resourcePath + " in classpath");
		}
		
		// try-with-resources closes the resource stream, while the response output stream is left
		// to the container.
		try (InputStream inputStream = resource.getInputStream()) {
			downloadInputStream(response, inputStream, downloadName, mimeType);
		}
	}

	public static void downloadInputStream(HttpServletResponse response, InputStream inputStream, String downloadName, String mimeType) throws IOException {
		setFileDownloadHeaderAndMimeType(response, downloadName, mimeType);
		// IOUtils copies until the end of the stream; the input stream is not closed here, so the
		// caller owns it.
		IOUtils.copy(inputStream, response.getOutputStream());
	}
	
	public static void setFilePreviewHeaderAndMimeType(HttpServletResponse response, String downloadName, String mimeType) {
		setMimeType(response, mimeType);
		setFilePreviewHeader(response, downloadName);
	}
	
	public static void setFileDownloadHeaderAndMimeType(HttpServletResponse response, String downloadName, String mimeType) {
		setMimeType(response, mimeType);
		setFileDownloadHeader(response, downloadName);
	}

}
