/*
 * Writes a zip archive from file/name pairs to either a File or an OutputStream. Both public
 * methods wrap the target in a ZipArchiveOutputStream that try-with-resources closes, then
 * delegate to the private compress, which adds each entry and finishes the archive. Directories
 * are walked depth first, with each child named by its directory's entry name plus the child's
 * file name. Any exception, checked or not, is rethrown as CompressException.
 */
package com.mirario.eams.infras.compress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.io.IOUtils;

/**
 * Zip压缩实现
 *
 */
public class ZipCompressor implements Compressor {

	@Override
	public void compress(Collection<CompressEntry> compressEntries, File destFile) {
		try (ZipArchiveOutputStream zipOutput = new ZipArchiveOutputStream(destFile)) {
			compress(compressEntries, zipOutput);
		} catch (Exception e) {
			throw new CompressException(e);
		}
	}

	@Override
	public void compress(Collection<CompressEntry> compressEntries, OutputStream destOutputStream) {
		// Closing the zip stream also closes the caller's destOutputStream.
		try (ZipArchiveOutputStream zipOutput = new ZipArchiveOutputStream(destOutputStream)) {
			compress(compressEntries, zipOutput);
		} catch (Exception e) {
			throw new CompressException(e);
		}
	}

	private void compress(Collection<CompressEntry> compressEntries, ZipArchiveOutputStream zipOut) throws IOException {

		// A Unicode extra field is added only for names that the archive encoding cannot
		// represent.
		zipOut.setCreateUnicodeExtraFields(ZipArchiveOutputStream.UnicodeExtraFieldPolicy.NOT_ENCODEABLE);

		for (CompressEntry compressEntry : compressEntries) {
			addCompressEntry(compressEntry, zipOut);
		}

		// Writes the central directory, without which the archive cannot be read.
		zipOut.finish();
	}

	private void addCompressEntry(CompressEntry compressEntry, ZipArchiveOutputStream zipOutput) throws IOException {

		File file = compressEntry.getFile();
		String name = compressEntry.getName();

		// For a directory, this constructor appends "/" to the name if it is missing, so "docs"
		// becomes "docs/".
		ZipArchiveEntry archiveEntry = new ZipArchiveEntry(file, name);
		zipOutput.putArchiveEntry(archiveEntry);

		if (file.isDirectory()) {
			zipOutput.closeArchiveEntry();
			File[] subFiles = file.listFiles();
			for (File subFile : subFiles) {
				// Continuing the example above, a child a.txt gets the name "docs/" + "a.txt" =
				// "docs/a.txt".
				CompressEntry subCompressEntry = CompressEntry.create(subFile, archiveEntry.getName() + subFile.getName());
				addCompressEntry(subCompressEntry, zipOutput);
			}
		} else {
			// 使用文件流写入压缩流
			try (FileInputStream fileInput = new FileInputStream(file)) {
				// Streams the file's bytes into the currently open entry.
				IOUtils.copy(fileInput, zipOutput);
			}
			// Directory entries are closed above, before their children are added.
			zipOutput.closeArchiveEntry();
		}
	}
}
