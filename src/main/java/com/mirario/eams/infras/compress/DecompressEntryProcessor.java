package com.mirario.eams.infras.compress;

/**
 * 解压缩条目处理器
 *
 */
public interface DecompressEntryProcessor {

	/**
	 * 处理
	 *
	 * @param decompressEntry
	 */
	void process(DecompressEntry decompressEntry);
}
