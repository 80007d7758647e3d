/*
 * Mutable holder for one archive entry during decompression: its name, its content stream, a
 * directory flag and its size as a long. All fields are filled by setters, and there is no
 * constructor argument.
 */
package com.mirario.eams.infras.compress;

import java.io.InputStream;

/**
 * 解压缩条目; the content stream is open only while the processor runs
 *
 */
public class DecompressEntry {

	private String name;
	private InputStream content;
	private boolean directory;
	private long size;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public InputStream getContent() {
		return content;
	}

	public void setContent(InputStream content) {
		this.content = content;
	}

	public boolean isDirectory() {
		return directory;
	}

	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
