package com.mirario.eams.infras.compress;

import java.io.File;
import java.io.OutputStream;
import java.util.Collection;

/**
 * 压缩工具接口
 *
 */
public interface Compressor {

	/**
	 * 压缩
	 *
	 * @param compressEntries
	 * @param destFile
	 */
	void compress(Collection<CompressEntry> compressEntries, File destFile);

	/**
	 * 压缩
	 *
	 * @param compressEntries
	 * @param destOutputStream
	 */
	void compress(Collection<CompressEntry> compressEntries, OutputStream destOutputStream);
}
