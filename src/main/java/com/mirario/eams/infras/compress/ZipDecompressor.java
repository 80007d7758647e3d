/*
 * Walks a zip file and hands each entry to the processor as a DecompressEntry holding its name,
 * directory flag, size and an open content stream. Each stream is closed as soon as process
 * returns, so the processor must read or copy the content during that call. Encoding and
 * extra-field handling come from the setters and must be set before decompress. A failure in the
 * processor stops the walk and is rethrown as DecompressException.
 */
package com.mirario.eams.infras.compress;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

/**
 * Zip解压缩实现
 *
 */
public class ZipDecompressor implements Decompressor {

	/**
	 * Charset used for entry names that carry no UTF-8 flag or Unicode extra field.
	 */
	private String encoding = "UTF-8";
	/**
	 * When true, a name stored in a Unicode extra field takes precedence over the encoded name.
	 */
	private boolean useUnicodeExtraFields = true;

	@Override
	public void decompress(File file, DecompressEntryProcessor decompressEntryProcessor) {
		try (ZipFile zipFile = new ZipFile(file, encoding, useUnicodeExtraFields)) {
			Enumeration<? extends ZipArchiveEntry> entries = zipFile.getEntries();

			while (entries.hasMoreElements()) {

				ZipArchiveEntry zae = entries.nextElement();

				// The per-entry try closes this stream after process, even if process throws.
				try (InputStream zaeContent = zipFile.getInputStream(zae)) {
					DecompressEntry decompressEntry = createEntry(zae, zaeContent);
					decompressEntryProcessor.process(decompressEntry);
				}
			}

		} catch (Exception e) {
			throw new DecompressException(e);
		}
	}

	private DecompressEntry createEntry(ZipArchiveEntry zae, InputStream zaeContent) {
		DecompressEntry entry = new DecompressEntry();
		entry.setName(zae.getName());
		entry.setContent(zaeContent);
		entry.setDirectory(zae.isDirectory());
		// ZipArchiveEntry reports -1 when the size is unknown.
		entry.setSize(zae.getSize());
		return entry;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setUseUnicodeExtraFields(boolean useUnicodeExtraFields) {
		this.useUnicodeExtraFields = useUnicodeExtraFields;
	}

}
