package com.mirario.eams.infras.compress;

import java.io.File;

/**
 * 解压缩工具
 *
 */
public interface Decompressor {

	/**
	 * 解压缩
	 *
	 * @param compressedFile
	 * @param decompressEntryProcessor
	 */
	void decompress(File compressedFile, DecompressEntryProcessor decompressEntryProcessor);
}
