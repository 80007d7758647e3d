package com.mirario.eams.infras.compress;

import java.io.File;

/**
 * 压缩条目: a file or directory and its name inside the archive
 *
 */
public class CompressEntry {

	private final File file;
	/**
	 * Path inside the archive; for a directory, its children are named under it.
	 */
	private final String name;

	private CompressEntry(File file, String name) {
		this.file = file;
		this.name = name;
	}

	public static CompressEntry create(File file, String name) {
		return new CompressEntry(file, name);
	}

	public File getFile() {
		return file;
	}

	public String getName() {
		return name;
	}
}
